/*
 * Timer task that drives the "Continue" countdown on Connecting_call_Activity. Each run reads
 * countdownSeconds, posts a UI update for that value, then decrements the count. Once a posted
 * value is zero or below, the button gets its click handler and plain label, and the activity's
 * timer is cancelled and cleared, so no further runs come.
 */
package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;

import java.util.TimerTask;

public class ContinueCountdownTask extends TimerTask {
    public final Connecting_call_Activity activity;

    public ContinueCountdownTask(Connecting_call_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // countdownSeconds is read and dropped on the timer thread; the posted block shows the
        // value read here, whenever it runs.
        final int remaining = activity.countdownSeconds;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (remaining <= 0) {
                    activity.binding.btnContinue.setOnClickListener(v -> activity.onClick(v));

                    activity.binding.btnContinue.setText("Continue");
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        activity.timer = null;
                    }
                } else {
                    // %02d pads to two digits, e.g. a remaining value of 7 shows as "Continue in
                    // 07".
                    activity.binding.btnContinue.setText(String.format("Continue in %02d", remaining));
                }
            }
        });
        activity.countdownSeconds--;
    }
}
