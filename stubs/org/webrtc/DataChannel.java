package org.webrtc;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * Only the type that PeerConnection.Observer names; the engine opens no data channels.
 */
public class DataChannel {
}
