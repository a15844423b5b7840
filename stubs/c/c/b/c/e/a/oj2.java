package c.c.b.c.e.a;

/** Stand-in for the ads library's app-open orientation. */
public class oj2 {
    public final int a;

    public oj2(int orientation) {
        a = orientation;
    }
}
