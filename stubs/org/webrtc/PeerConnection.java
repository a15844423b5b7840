package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * A connection that moves no media: it writes SDP from its local streams, gathers host
 * candidates on 127.0.0.1 once a local description is set, and hands the observer the stream
 * that a remote description with media announces (a=msid lines), then CONNECTED. Every call runs
 * in order on the connection's own signalling thread, as in the real engine.
 */
public class PeerConnection {
    public static final AtomicInteger nextPort = new AtomicInteger(50000);

    public final List<IceServer> iceServers;
    public final MediaConstraints constraints;
    public final Observer observer;
    public final long sessionId = System.nanoTime() & Long.MAX_VALUE;
    public final List<MediaStream> localStreams = new ArrayList<>();
    public final List<IceCandidate> remoteCandidates = new ArrayList<>();
    public SessionDescription localDescription;
    public SessionDescription remoteDescription;
    public MediaStream remoteStream;
    public SignalingState signalingState = SignalingState.STABLE;
    public IceGatheringState iceGatheringState = IceGatheringState.NEW;
    public boolean closed, disposed;
    // one thread at most, so tasks run in the order they were posted; it ends when idle
    public final ExecutorService signalingThread = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), task -> {
        Thread thread = new Thread(task, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });

    PeerConnection(List<IceServer> iceServers, MediaConstraints constraints, Observer observer) {
        this.iceServers = iceServers;
        this.constraints = constraints;
        this.observer = observer;
    }

    public synchronized boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints offerConstraints) {
        post(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("PeerConnection is closed");
                return;
            }
            List<String> kinds = new ArrayList<>();
            for (String kind : new String[]{"audio", "video"}) {
                if (!sendingTracks(kind).isEmpty() || wants(offerConstraints, kind.equals("audio") ? "offerToReceiveAudio" : "offerToReceiveVideo")) {
                    kinds.add(kind);
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeSdp(kinds)));
        });
    }

    /** Answers the media sections of the remote offer. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints answerConstraints) {
        post(() -> {
            if (closed || signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure(closed ? "PeerConnection is closed" : "CreateAnswer called in wrong state: " + signalingState);
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, writeSdp(kinds(remoteDescription.description))));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String error = check(sdp, SignalingState.HAVE_REMOTE_OFFER);
            if (error != null) {
                sdpObserver.onSetFailure("Failed to set local description: " + error);
                return;
            }
            localDescription = sdp;
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (iceGatheringState == IceGatheringState.NEW) {
                // one host candidate for each media section, in section order
                changeGathering(IceGatheringState.GATHERING);
                List<String> mids = kinds(sdp.description);
                for (int i = 0; i < mids.size(); i++) {
                    observer.onIceCandidate(new IceCandidate(mids.get(i), i, "candidate:" + (i + 1)
                            + " 1 udp 2122260223 127.0.0.1 " + nextPort.getAndIncrement() + " typ host generation 0"));
                }
                changeGathering(IceGatheringState.COMPLETE);
            }
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String error = check(sdp, SignalingState.HAVE_LOCAL_OFFER);
            if (error != null) {
                sdpObserver.onSetFailure("Failed to set remote description: " + error);
                return;
            }
            remoteDescription = sdp;
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (remoteStream == null && (remoteStream = readStream(sdp.description)) != null) {
                observer.onAddStream(remoteStream);
                observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            }
        });
    }

    /** Waits its turn on the signalling thread; false without a remote description or once closed. */
    public boolean addIceCandidate(IceCandidate candidate) {
        try {
            return signalingThread.submit(() -> {
                synchronized (this) {
                    return !closed && remoteDescription != null && candidate.sdp != null && remoteCandidates.add(candidate);
                }
            }).get();
        } catch (Exception e) {
            return false;
        }
    }

    /** Reports CLOSED on the caller's thread; work still queued then fails. */
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        changeSignaling(SignalingState.CLOSED);
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    /** Closes the connection if still open and lets go of it for good. */
    public synchronized void dispose() {
        close();
        disposed = true;
    }

    void post(Runnable task) {
        signalingThread.execute(() -> {
            synchronized (this) {
                task.run();
            }
        });
    }

    /** Null when the description can be applied; wrongState is the state that forbids an offer. */
    String check(SessionDescription sdp, SignalingState wrongState) {
        if (closed) {
            return "PeerConnection is closed";
        }
        if (sdp == null || sdp.type == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
            return "SessionDescription is not SDP";
        }
        boolean offer = sdp.type == SessionDescription.Type.OFFER;
        // an offer is refused while the other side's offer is pending, an answer needs it pending
        if (offer == (signalingState == wrongState)) {
            return "Called in wrong state: " + signalingState;
        }
        return null;
    }

    void changeSignaling(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    void changeGathering(IceGatheringState state) {
        iceGatheringState = state;
        observer.onIceGatheringChange(state);
    }

    boolean wants(MediaConstraints offerConstraints, String key) {
        if (offerConstraints != null) {
            for (MediaConstraints.KeyValuePair pair : offerConstraints.mandatory) {
                if (pair.key.equals(key)) {
                    return pair.value.equals("true");
                }
            }
        }
        return false;
    }

    /** "a=msid:" lines for the local tracks of that kind. */
    List<String> sendingTracks(String kind) {
        List<String> lines = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            for (MediaStreamTrack track : kind.equals("audio") ? stream.audioTracks : stream.videoTracks) {
                lines.add("a=msid:" + stream.id + " " + track.id);
            }
        }
        return lines;
    }

    String writeSdp(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        sdp.append("a=group:BUNDLE ").append(String.join(" ", kinds)).append("\r\n");
        for (String kind : kinds) {
            boolean audio = kind.equals("audio");
            sdp.append("m=").append(kind).append(audio ? " 9 UDP/TLS/RTP/SAVPF 111" : " 9 UDP/TLS/RTP/SAVPF 96 98 102");
            sdp.append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(kind).append("\r\n");
            List<String> msids = sendingTracks(kind);
            sdp.append(msids.isEmpty() ? "a=recvonly\r\n" : "a=sendrecv\r\n");
            for (String msid : msids) {
                sdp.append(msid).append("\r\n");
            }
            sdp.append(audio ? "a=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n"
                    : "a=rtpmap:96 VP8/90000\r\na=rtpmap:98 VP9/90000\r\na=rtpmap:102 H264/90000\r\n"
                    + "a=fmtp:102 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n");
        }
        return sdp.toString();
    }

    /** The audio and video m= sections, in order. */
    static List<String> kinds(String sdp) {
        List<String> kinds = new ArrayList<>();
        for (String line : sdp.split("\r\n")) {
            if (line.startsWith("m=audio ") || line.startsWith("m=video ")) {
                kinds.add(line.substring(2, 7));
            }
        }
        return kinds;
    }

    /** The stream the remote side sends: one track for each a=msid line; null if it sends none. */
    static MediaStream readStream(String sdp) {
        MediaStream stream = null;
        String kind = null;
        for (String line : sdp.split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2).split(" ")[0];
            } else if (line.startsWith("a=msid:")) {
                String[] ids = line.substring(7).split(" ");
                if (stream == null) {
                    stream = new MediaStream(ids[0]);
                }
                if ("audio".equals(kind)) {
                    stream.addTrack(new AudioTrack(ids[ids.length - 1], null));
                } else if ("video".equals(kind)) {
                    stream.addTrack(new VideoTrack(ids[ids.length - 1], null));
                }
            }
        }
        return stream;
    }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CONNECTED, DISCONNECTED, CLOSED }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        IceServer(Builder builder) {
            uri = builder.uri;
            username = builder.username;
            password = builder.password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            public final String uri;
            public String username = "";
            public String password = "";

            Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(this);
            }
        }
    }

    /**
     * The engine reports signalling, gathering, candidates, the remote stream and ICE state; the
     * rest is declared for the observers that log it. The four reported ones do nothing unless
     * overridden, so a logging observer need not write them.
     */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        default void onIceConnectionChange(IceConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        default void onIceGatheringChange(IceGatheringState newState) {
        }

        default void onIceCandidate(IceCandidate candidate) {
        }

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onAddStream(MediaStream stream) {
        }

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }
}
