package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * A video source fed by the given capturer.
 */
public class VideoSource {
    public final VideoCapturer capturer;
    public boolean disposed;

    public VideoSource(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    public void dispose() {
        disposed = true;
    }
}
