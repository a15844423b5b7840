package c.c.b.c.h;

/** Stand-in for the tasks library's continuation: makes the next result from a completed task. */
public interface a<T, R> {
    R a(i_2<T> task) throws Exception;
}
