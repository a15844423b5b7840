/*
 * Stateless PermissionCallback singleton, INSTANCE, whose onResult does nothing with the
 * permission outcome.
 */
package app.callbacks;

public final class AnalyticsPermissionListener implements SocketBaseActivity.PermissionCallback {
    public static final AnalyticsPermissionListener INSTANCE = new AnalyticsPermissionListener();

    @Override
    public final void onResult(boolean allGranted) {
    }
}
