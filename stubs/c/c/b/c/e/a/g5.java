package c.c.b.c.e.a;

import c.c.b.c.a.w.j_2;

/** Stand-in for the ads library's native-ad-loaded listener wrapper. */
public class g5 {
    public final j_2.a_2 a;

    public g5(j_2.a_2 listener) {
        a = listener;
    }
}
