package c.c.b.c.e.a;

import android.content.Context;

/** Stand-in for the ads library's native ad loader builder maker. */
public class yj2 {
    public final String unitId;

    public yj2(pj2 client, Context context, String unitId, eb adapters) {
        this.unitId = unitId;
    }

    public jk2 b(Context context, boolean remote) {
        return new jk2(unitId);
    }
}
