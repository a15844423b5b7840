/*
 * Routes process lifecycle events to AppOpenManager, calling onPause for ON_PAUSE, onResume for
 * ON_RESUME and onStart for ON_START.
 */
package com.ixlefen.freevideo.livevideochat;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    /**
     * ON_CREATE, ON_STOP, ON_DESTROY and ON_ANY fall through with no call, because AppOpenManager
     * declares no handler for them.
     */
    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Calls flagged onAny are dropped here, since none of the three handlers is declared
            // for ON_ANY.
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, the handler runs only if logger.approveCall accepts its name.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                owner.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                owner.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                owner.onStart();
            }
            return;
        }
    }
}
