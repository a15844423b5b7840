package org.webrtc;

import java.util.Arrays;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * A device with one back and one front camera. Its capturer opens no camera: it keeps the capture
 * state and reports opening, first frame, switch and close to the handlers.
 */
public class Camera1Enumerator implements CameraEnumerator {
    public final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{"Camera 0, Facing back, Orientation 90", "Camera 1, Facing front, Orientation 270"};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.contains("Facing front");
    }

    /** Null for a name this device doesn't have. */
    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return Arrays.asList(getDeviceNames()).contains(deviceName) ? new Capturer(this, deviceName, eventsHandler) : null;
    }

    public static class Capturer implements CameraVideoCapturer {
        public final CameraEnumerator enumerator;
        public final CameraEventsHandler eventsHandler;
        public String cameraName;
        public boolean capturing, disposed;
        public int width, height, framerate;

        public Capturer(CameraEnumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
            this.enumerator = enumerator;
            this.cameraName = cameraName;
            this.eventsHandler = eventsHandler;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
            capturing = true;
            eventsHandler.onCameraOpening(cameraName);
            eventsHandler.onFirstFrameAvailable();
        }

        @Override
        public void stopCapture() {
            if (capturing) {
                capturing = false;
                eventsHandler.onCameraClosed();
            }
        }

        /** Stops capturing and lets go of the camera for good. */
        @Override
        public void dispose() {
            stopCapture();
            disposed = true;
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler) {
            if (!capturing) {
                if (switchEventsHandler != null) {
                    switchEventsHandler.onCameraSwitchError("Camera is not running.");
                }
                return;
            }
            for (String name : enumerator.getDeviceNames()) {
                if (!name.equals(cameraName)) {
                    cameraName = name;
                    break;
                }
            }
            eventsHandler.onCameraOpening(cameraName);
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
            }
        }
    }
}
