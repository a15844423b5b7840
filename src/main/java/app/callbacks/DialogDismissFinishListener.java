/*
 * Click listener that dismisses MainActivity's exitDialog and then finishes the activity; any
 * exception is caught and printed, and if dismiss throws, finish is skipped.
 */
package app.callbacks;

import android.view.View;

import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

public class DialogDismissFinishListener implements View.OnClickListener {
    public final MainActivity activity;

    public DialogDismissFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.exitDialog.dismiss();
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
