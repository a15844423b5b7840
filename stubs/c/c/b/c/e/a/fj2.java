package c.c.b.c.e.a;

/** Stand-in for the ads library's ad size; E() is the app-open size. */
public class fj2 {
    public static fj2 E() {
        return new fj2();
    }
}
