package c.c.b.c.e.a;

import android.content.Context;

/** Stand-in for the ads library's app-open ad manager maker. */
public class uj2 {
    public final String unitId;

    public uj2(pj2 client, Context context, fj2 size, String unitId, eb adapters) {
        this.unitId = unitId;
    }

    public rk2 b(Context context, boolean remote) {
        return new rk2(unitId);
    }
}
