package c.c.b.c.a;

/** Stand-in for the ads library's full-screen content callback. */
public abstract class l_2 {
    /** The ad was shown. */
    public void b() {
    }

    /** The shown ad was dismissed. */
    public void a() {
    }
}
