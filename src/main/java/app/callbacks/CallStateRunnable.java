package app.callbacks;

import android.util.Log;

public final class CallStateRunnable implements Runnable {
    public final CallListener owner;

    public CallStateRunnable(CallListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CallListener listener = this.owner;
        Log.i("uu---", "!isFinishing()-22-" + !listener.activity.isFinishing());
        // Always ends with false, even when the activity is already finishing; the log
        // only records that state.
        listener.activity.endCall(false);
    }
}
