package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 */
public interface CameraVideoCapturer extends VideoCapturer {
    /** Switches to the next camera; the handler (may be null) hears the result. */
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }
}
