package c.c.d.r.n;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote-config fetch handler: c_4 the executor that fetches, e the fetched
 * values' cache, g the stored settings (g.a).
 */
public class k_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;

    public final Executor c_4;
    public final e_2 e;
    public final a_3 g;

    public k_2(Executor executor, e_2 fetched, SharedPreferences settings) {
        c_4 = executor;
        e = fetched;
        g = new a_3(settings);
    }

    /** The stored settings. */
    public static class a_3 {
        public final SharedPreferences a;

        public a_3(SharedPreferences settings) {
            a = settings;
        }
    }
}
