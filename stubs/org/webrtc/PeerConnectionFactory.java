package org.webrtc;

import java.util.List;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * Makes the sources, tracks, streams and connections of the stand-in engine.
 */
public class PeerConnectionFactory {
    public static boolean initialized;
    public final Options options;
    public EglBase.Context localEglContext;
    public EglBase.Context remoteEglContext;

    public static void initialize(InitializationOptions initializationOptions) {
        // Only sets the flag, while the real initialize also loads the native WebRTC library.
        initialized = true;
    }

    public PeerConnectionFactory(Options options) {
        if (!initialized) {
            throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
        }
        this.options = options;
    }

    public void setVideoHwAccelerationOptions(EglBase.Context localEglContext, EglBase.Context remoteEglContext) {
        // Only keeps the contexts, while the real call hands them to the hardware video codecs.
        this.localEglContext = localEglContext;
        this.remoteEglContext = remoteEglContext;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        return new PeerConnection(iceServers, constraints, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        return new VideoSource(capturer);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id, source);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id, source);
    }

    /** Nothing is dumped or traced, so these have nothing to stop. */
    public void stopAecDump() {
    }

    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
    }

    public static class Options {
        public boolean disableNetworkMonitor;
        public boolean disableEncryption;
    }

    public static class InitializationOptions {
        public final android.content.Context applicationContext;
        public final boolean enableVideoHwAcceleration;

        InitializationOptions(Builder builder) {
            applicationContext = builder.applicationContext;
            enableVideoHwAcceleration = builder.enableVideoHwAcceleration;
        }

        public static Builder builder(android.content.Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            public final android.content.Context applicationContext;
            public boolean enableVideoHwAcceleration;

            Builder(android.content.Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setEnableVideoHwAcceleration(boolean enable) {
                enableVideoHwAcceleration = enable;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(this);
            }
        }
    }
}
