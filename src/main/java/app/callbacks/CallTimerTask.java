/*
 * Timer task that counts elapsed time for TempVideoCall: each run posts a Runnable to the call's
 * handler, so elapsedTime is incremented on that handler's thread, not the timer thread.
 */
package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.TempVideoCall;

import java.util.TimerTask;

public class CallTimerTask extends TimerTask {
    public final TempVideoCall tempVideoCall;

    public CallTimerTask(TempVideoCall tempVideoCall) {
        this.tempVideoCall = tempVideoCall;
    }

    @Override
    public void run() {
        tempVideoCall.handler.post(new Runnable() {
            @Override
            public void run() {
                tempVideoCall.elapsedTime++;
            }
        });
    }
}
