package com.ixlefen.freevideo.livevideochat;

import b.p.d_2;
import b.p.e_2;
import b.p.i_2;
import b.p.n;

/**
 * Routes lifecycle events to the owner's handlers; events other than pause, resume and start are
 * ignored.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(i_2 source, e_2.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        // onAny dispatches are skipped because the owner has no any-event handler.
        if (onAny) {
            return;
        }
        if (event == e_2.a_2.ON_PAUSE) {
            // With a logger, the handler runs only if logger.a accepts its name.
            if (!hasLogger || logger.a("onPause", 1)) {
                owner.onPause();
            }
            return;
        }
        if (event == e_2.a_2.ON_RESUME) {
            if (!hasLogger || logger.a("onResume", 1)) {
                owner.onResume();
            }
            return;
        }
        if (event == e_2.a_2.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                owner.onStart();
            }
            return;
        }
    }
}
