package c.c.b.c.a;

/** Stand-in for the ads library's load error: code a, message b. */
public class n {
    public final int a;
    public final String b;

    public n(int code, String message) {
        a = code;
        b = message;
    }
}
