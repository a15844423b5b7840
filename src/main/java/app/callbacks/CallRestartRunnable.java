package app.callbacks;

import android.util.Log;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

public final class CallRestartRunnable implements Runnable {
    public final CallActivity callActivity;

    public CallRestartRunnable(CallActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public final void run() {
        // Posted on the UI thread when a disconnect message arrives. It always ends the call
        // with false.
        CallActivity activity = this.callActivity;
        Log.i("uu---", "!isFinishing()-11-" + !activity.isFinishing());
        Log.d(">>>>----", "video call --sucsech reals pepolse---000-suse-3-");
        activity.endCall(false);
    }
}
