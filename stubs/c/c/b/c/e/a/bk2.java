package c.c.b.c.e.a;

/** Stand-in for the ads library's client registry: j is the instance, b its client factory. */
public class bk2 {
    public static final bk2 j = new bk2();
    public final pj2 b = new pj2();
}
