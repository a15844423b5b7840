/*
 * Lists the ICE servers for WebRTC peer connections: a STUN entry with an empty username and
 * password, then a TURN relay entry that carries credentials.
 */
package app.config;

import org.webrtc.PeerConnection;

public class IceConfig {
    public static final PeerConnection.IceServer[] iceServers = {
        // STUN server, no credentials
        PeerConnection.IceServer.builder("stun:203.0.113.20:3478")
            .setUsername("").setPassword("").createIceServer(),
        // TURN relay server
        PeerConnection.IceServer.builder("turn:203.0.113.20:3478")
            .setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer()
    };
}
