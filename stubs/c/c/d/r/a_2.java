package c.c.d.r;

import android.util.Log;

import c.c.b.c.h.d_2;
import c.c.b.c.h.i_2;
import c.c.d.r.n.f_2;

/** Stand-in for the remote-config activation's end: reports whether the values were stored. */
public class a_2 implements d_2<f_2> {
    public final c.c.d.r.d_2 config;

    public a_2(c.c.d.r.d_2 config) {
        this.config = config;
    }

    @Override
    public void a(i_2<f_2> task) {
        if (task.n()) {
            Log.d("FirebaseRemoteConfig", "Activated values of " + task.result.c);
        } else {
            Log.w("FirebaseRemoteConfig", "Could not store the activated values", task.exception);
        }
    }
}
