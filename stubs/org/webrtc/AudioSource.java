package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * An audio source made with the given constraints; no sound is captured.
 */
public class AudioSource {
    public final MediaConstraints constraints;
    public boolean disposed;

    public AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public void dispose() {
        disposed = true;
    }
}
