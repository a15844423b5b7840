package c.c.b.c.e.a;

import c.c.b.c.a.u.a_2;

/** Stand-in for the ads library's app-open load callback wrapper. */
public class ff2 {
    public final a_2.a_3 a;

    public ff2(a_2.a_3 callback) {
        a = callback;
    }
}
