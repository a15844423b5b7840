package c.c.b.c.e.a;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import c.c.b.c.a.n;
import c.c.b.c.b.k_2;
import c.c.b.c.c.b_2;

/**
 * Stand-in for the ads library's app-open ad manager, a test ad network: A3 loads (answered later
 * on the main looper; an empty or "null" unit id fails), r4 shows the loaded ad.
 */
public class rk2 {
    public final String unitId;
    public oj2 orientation;
    public ff2 callback;

    public rk2(String unitId) {
        this.unitId = unitId;
    }

    public void G4(oj2 orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void Q2(ff2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void A3(em2 request) throws RemoteException {
        k_2.answer(() -> {
            if (k_2.badUnit(unitId)) {
                callback.a.a(new n(1, "Invalid request: no ad unit id"));
            } else {
                Log.d(k_2.TAG, "Test app-open ad loaded: " + unitId);
                callback.a.b(new qf2(this));
            }
        });
    }

    public void r4(b_2<Activity> activity, hf2 callback) throws RemoteException {
        Log.d(k_2.TAG, "Showing test app-open ad: " + unitId + " on " + activity.a);
        callback.a.b();
        // The user closes it a moment later.
        k_2.answer(callback.a::a);
    }
}
