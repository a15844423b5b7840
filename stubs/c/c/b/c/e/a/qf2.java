package c.c.b.c.e.a;

import c.c.b.c.a.u.a_2;

/** Stand-in for the ads library's loaded app-open ad; a shows it. */
public class qf2 extends a_2 {
    public final rk2 a;

    public qf2(rk2 manager) {
        a = manager;
    }
}
