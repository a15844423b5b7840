/*
 * Permission callback that starts an outgoing call: onResult calls makeOffer on the activity, and
 * the granted value is not consulted.
 */
package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

import app.callbacks.SocketBaseActivity.PermissionCallback;

public final class CallStartListener implements PermissionCallback {
    public final CallActivity callActivity;

    public CallStartListener(CallActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        this.callActivity.makeOffer();
    }
}
