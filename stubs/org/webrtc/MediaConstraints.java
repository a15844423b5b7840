package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 */
public class MediaConstraints {
    public final List<KeyValuePair> mandatory = new ArrayList<>();

    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
