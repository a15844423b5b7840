/*
 * Click listener that only dismisses MainActivity's exitDialog, leaving the activity running; any
 * exception thrown by dismiss is caught and printed instead of propagating.
 */
package app.callbacks;

import android.view.View;

import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.exitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
