package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * What audio and video tracks share: an id and an enabled flag.
 */
public class MediaStreamTrack {
    public final String id;
    public boolean enabled = true;

    public MediaStreamTrack(String id) {
        this.id = id;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
