package c.c.b.c.c;

/** Stand-in for the ads library's object wrapper: carries an object (the activity) across. */
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
