package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * An audio track: local ones come from an AudioSource, remote ones (source null) from the remote SDP.
 */
public class AudioTrack extends MediaStreamTrack {
    public final AudioSource source;

    public AudioTrack(String id, AudioSource source) {
        super(id);
        this.source = source;
    }
}
