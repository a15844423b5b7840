package c.c.b.c.e.a;

import c.c.b.c.a.c_2;

/** Stand-in for the ads library's ad listener wrapper. */
public class zi2 {
    public final c_2 a;

    public zi2(c_2 listener) {
        a = listener;
    }
}
