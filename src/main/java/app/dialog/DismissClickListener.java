package app.dialog;

import android.view.View;

import com.app.common.util.AppUtils;

/**
 * The OK button of MainActivity's no-internet alert: closes the alert.
 */
public class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        AppUtils.noInternetDialog.dismiss();
    }
}
