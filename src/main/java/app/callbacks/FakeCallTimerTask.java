/*
 * Timer task for CallActivity that counts down and, at zero, leaves the pending call for
 * TempVideoCall. Each run posts to the activity's uiHandler, so the countdownSeconds and callEnded
 * checks happen on that handler's thread. While the count is above zero it only decrements. At
 * zero, unless callEnded is set, it cancels the timers and picks a random entry from videoUrls
 * when the list is non-empty. It then starts TempVideoCall with videoUrl, closes the call handler
 * if the call view is showing, and finishes the activity.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;
import com.ixlefen.freevideo.livevideochat.activities.TempVideoCall;

import java.util.Random;
import java.util.TimerTask;

public class FakeCallTimerTask extends TimerTask {
    public final CallActivity activity;

    public FakeCallTimerTask(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.uiHandler.post(new Runnable() {
            @Override
            public void run() {

                if (activity.countdownSeconds != 0) {
                    activity.countdownSeconds--;
                } else {
                    // Timer finished
                    if (!activity.callEnded) {
                        activity.cancelTimers();
                        if (activity.videoUrls.size() > 0) {
                            Random random = new Random();
                            // nextInt(size) yields 0 to size-1, e.g. 3 URLs give index 0, 1 or 2.
                            int index = random.nextInt(activity.videoUrls.size());
                            activity.videoUrl = activity.videoUrls.get(index);
                            Log.e(">>>>---", common.text.StringBuilderUtils.newBuilder("Json parsing error: ").append(
                                activity.videoUrl).toString());
                            Log.d(">>>>---", "Json parsing fake Video Call Uri: --");

                            // Log the fake video call event
                            Bundle params = new Bundle();
                            params.putString("image_name", "name");
                            MainActivity.analytics.logEvent("fake_videos_conected", params);
                        }
                        Intent intent = new Intent(activity, TempVideoCall.class);

                        // With an empty videoUrls, the extra carries whatever videoUrl already
                        // held, possibly null.
                        intent.putExtra("fakeVideoCallUri", activity.videoUrl);
                        activity.startActivity(intent);

                        if (activity.binding.callView.getVisibility() == View.VISIBLE) {
                            synchronized (activity){

                                activity.callHandler.callStateListener = null;
                                activity.callHandler.close();

                            }
                        }
                        activity.finish();
                    }
                }
            }
        });

    }
}
