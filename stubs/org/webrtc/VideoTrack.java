package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * A video track and the renderers it feeds; no frames flow.
 */
public class VideoTrack extends MediaStreamTrack {
    public final VideoSource source;
    public final List<VideoRenderer> renderers = new ArrayList<>();

    public VideoTrack(String id, VideoSource source) {
        super(id);
        this.source = source;
    }

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }

    public void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }
}
