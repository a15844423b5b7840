package c.c.d.r.n;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Stand-in for the remote-config get handler: a the active values, b the defaults; c and d are the
 * texts read as true and as false.
 */
public class l_2 {
    public static final Pattern c = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final e_2 a;
    public final e_2 b;

    public l_2(e_2 active, e_2 defaults) {
        a = active;
        b = defaults;
    }

    /** The value of key in cache, or null when the cache or the key is missing. */
    public static String a(e_2 cache, String key) {
        f_2 container = cache.c();
        if (container == null || !container.b.has(key)) {
            return null;
        }
        return container.b.optString(key);
    }

    /** Logs that key has no value of type. */
    public static void b(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
