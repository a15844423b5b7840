package c.c.b.c.e.a;

import android.graphics.drawable.Drawable;
import android.util.Log;

import c.c.b.c.a.w.j_2;

/** Stand-in for the ads library's loaded native ad: a test ad whose texts name its unit id. */
public class w4 extends j_2 {
    public final String unitId;
    /** The icon; the test ad has none. */
    public Icon c_4;
    public boolean destroyed;

    public w4(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void a() {
        destroyed = true;
        Log.d("Ads", "Native ad destroyed: " + unitId);
    }

    @Override
    public String b() {
        return "This is a test ad.";
    }

    @Override
    public String c() {
        return "Install";
    }

    @Override
    public String d() {
        return "Test ad " + unitId;
    }

    public static class Icon {
        public Drawable b;
    }
}
