/*
 * Implements the camera capturer's event callbacks by writing each event to the debug log under
 * the given tag and label, taking no other action.
 */
package app.call.events;

import android.util.Log;

import org.webrtc.CameraVideoCapturer;

public class CameraEventsLogger implements CameraVideoCapturer.CameraEventsHandler {
    public String TAG = "CCameraEventsHandler";
    public String label = "CCameraEventsHandler";

    /**
     * The label gets a _LISTENERS suffix, so front becomes front_LISTENERS, the same form the
     * other loggers here use.
     */
    public CameraEventsLogger(String tag, String label) {
        this.TAG = tag;
        this.label = label + "_LISTENERS";
    }

    @Override
    public void onCameraError(final String s) {
        // Camera errors are logged at debug level like every other event here, not at error level.
        Log.d(TAG, "_CCameraEventHandler : " + label + " onCameraError : " + s);
    }

    @Override
    public void onCameraDisconnected() {
        Log.d(TAG, "_CCameraEventHandler : " + label + " onCameraDisconnected");
    }

    @Override
    public void onCameraFreezed(final String s) {
        Log.d(TAG, "_CCameraEventHandler : " + label + " onCameraFreezed : " + s);
    }

    @Override
    public void onCameraOpening(final String s) {
        Log.d(TAG, "_CCameraEventHandler : " + label + " onCameraOpening : " + s);
    }

    @Override
    public void onFirstFrameAvailable() {
        Log.d(TAG, "_CCameraEventHandler : " + label + " onFirstFrameAvailable");
    }

    @Override
    public void onCameraClosed() {
        Log.d(TAG, "_CCameraEventHandler : " + label + " onCameraClosed");
    }
}
