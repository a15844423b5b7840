package c.c.b.c.a;

import android.content.Context;
import android.util.Log;

import c.c.b.c.b.k_2;

/**
 * Stand-in for the ads library's interstitial, a test ad network: a load answers later on the main
 * looper, failing for an empty or "null" unit id; f() shows the loaded ad and then closes it.
 */
public class m {
    public String unitId;
    public c_2 listener;
    public boolean loaded;

    public m(Context context) {
    }

    public void d(String unitId) {
        this.unitId = unitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        final String unit = unitId;
        k_2.answer(() -> {
            if (k_2.badUnit(unit)) {
                Log.w(k_2.TAG, "Interstitial failed to load: no unit id");
                if (listener != null) listener.u(1);
            } else {
                loaded = true;
                Log.d(k_2.TAG, "Test interstitial loaded: " + unit);
                if (listener != null) listener.I();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) {
            Log.w(k_2.TAG, "Interstitial not ready");
            return;
        }
        // Each loaded ad shows once; it closes a moment later, as the user would close it.
        loaded = false;
        Log.d(k_2.TAG, "Showing test interstitial: " + unitId);
        k_2.answer(() -> {
            if (listener != null) listener.n();
        });
    }
}
