package c.c.d.r;

import c.c.b.c.b.k_2;
import c.c.b.c.h.g;
import c.c.b.c.h.i_2;
import c.c.d.r.n.f_2;

/** Stand-in for the remote-config fetch's end: a successful fetch gives a successful Void task. */
public class b_2 implements g<f_2, Void> {
    public static final b_2 a = new b_2();

    @Override
    public i_2<Void> a(f_2 fetched) {
        return k_2.I(null);
    }
}
