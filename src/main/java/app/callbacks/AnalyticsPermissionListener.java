package app.callbacks;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

/**
 * Stateless, so one INSTANCE serves every permission request.
 */
public final class AnalyticsPermissionListener implements SocketBaseActivity.PermissionCallback {
    public static final AnalyticsPermissionListener INSTANCE = new AnalyticsPermissionListener();

    @Override
    public final void onResult(boolean allGranted) {
        FirebaseAnalytics analytics = MainActivity.analytics;
    }
}
