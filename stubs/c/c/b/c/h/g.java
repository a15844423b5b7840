package c.c.b.c.h;

/** Stand-in for the tasks library's success continuation: makes the next task from a result. */
public interface g<T, R> {
    i_2<R> a(T result) throws Exception;
}
