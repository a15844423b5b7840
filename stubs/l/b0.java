package l;

/**
 * Stand-in for Retrofit's shrunken Platform: this JVM (and Android from API 24) has default methods.
 */
public class b0 {
    public static final b0 b = new b0();
    /** Interface default methods are supported (they are then not service methods). */
    public final boolean a = true;
}
