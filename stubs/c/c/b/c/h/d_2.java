package c.c.b.c.h;

/** Stand-in for the tasks library's on-complete listener. */
public interface d_2<T> {
    void a(i_2<T> task);
}
