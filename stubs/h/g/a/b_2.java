package h.g.a;

/**
 * Stand-in for the shrunken null check that GlTexture calls.
 */
public class b_2 {

    /** Throws when the value is null, naming it. */
    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
