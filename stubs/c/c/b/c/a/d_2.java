package c.c.b.c.a;

import android.content.Context;
import android.util.Log;

import c.c.b.c.b.k_2;
import c.c.b.c.e.a.jk2;
import c.c.b.c.e.a.w4;

/**
 * Stand-in for the ads library's native ad loader: a load answers later on the main looper, with
 * a test ad made from the unit id, or a failure for an empty or "null" unit id.
 */
public class d_2 {
    public final jk2 loader;

    public d_2(Context context, jk2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        final String unit = loader.unitId;
        k_2.answer(() -> {
            if (k_2.badUnit(unit)) {
                Log.w(k_2.TAG, "Native ad failed to load: no unit id");
                if (loader.adListener != null) loader.adListener.a.u(1);
            } else if (loader.nativeListener != null) {
                loader.nativeListener.a.c(new w4(unit));
            }
        });
    }
}
