package l;

/**
 * Stand-in for Retrofit's shrunken Callback.
 */
public interface f_2<T> {
    /** A response arrived (any HTTP code). */
    void a(d_2<T> call, e0<T> response);

    /** The request failed (no connection, bad body, cancelled). */
    void b(d_2<T> call, Throwable t);
}
