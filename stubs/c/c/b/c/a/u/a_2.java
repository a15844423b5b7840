package c.c.b.c.a.u;

import c.c.b.c.a.n;

/** Stand-in for the ads library's app-open ad (the loaded one is a c.c.b.c.e.a.qf2). */
public abstract class a_2 {
    /** Load callback: a(error) when the load failed, b(ad) when it loaded. */
    public static abstract class a_3 {
        public void a(n error) {
        }

        public void b(a_2 ad) {
        }
    }
}
