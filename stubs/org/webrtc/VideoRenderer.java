package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * Joins a video track to the view (Callbacks) it should draw into.
 */
public class VideoRenderer {
    public final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** What a renderer draws into, e.g. a SurfaceViewRenderer. */
    public interface Callbacks {
    }
}
