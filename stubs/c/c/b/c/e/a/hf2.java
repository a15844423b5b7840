package c.c.b.c.e.a;

import c.c.b.c.a.l_2;

/** Stand-in for the ads library's full-screen content callback wrapper. */
public class hf2 {
    public final l_2 a;

    public hf2(l_2 callback) {
        a = callback;
    }
}
