package c.c.b.c.a.w;

/** Stand-in for the ads library's unified native ad (the loaded one is a c.c.b.c.e.a.w4). */
public abstract class j_2 {
    /** Destroys the ad. */
    public abstract void a();

    /** Body text. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Called when a native ad loaded. */
    public interface a_2 {
        void c(j_2 ad);
    }
}
