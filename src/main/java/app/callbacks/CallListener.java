/*
 * CallStateListener that only holds the CallActivity it was built with and defines no methods of
 * its own.
 */
package app.callbacks;

import app.call.CallHandler;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

public class CallListener implements CallHandler.CallStateListener {
    public final CallActivity activity;

    public CallListener(CallActivity activity) {
        this.activity = activity;
    }
}
