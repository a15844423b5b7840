package c.b.a.r;

import com.bumptech.glide.util.Util;

/**
 * Stand-in for the icon loader's thread check; Glide's Util.
 */
public class j_2 {
    /** Throws unless called on the main thread. */
    public static void a() {
        Util.assertMainThread();
    }
}
