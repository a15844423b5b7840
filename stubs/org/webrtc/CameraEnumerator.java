package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
