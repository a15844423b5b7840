/*
 * Keeps the WebRTC objects of one call in public fields and ties their lifetime together. The
 * constructor builds the ICE server list from IceConfig plus two fallback servers, reads the saved
 * mute choices and attaches both video views to the shared EGL context. Before a remote
 * description is applied, applyRemoteDescription passes its SDP text through the static rewriters
 * preferCodec and setCodecBitrate, which split on CRLF, edit lines and join them again. ICE
 * candidates wait in a list guarded by a static lock until setIceCandidateListener hands them over
 * in one batch. close() releases sources, capturer and audio routing, and releases the peer
 * connection last.
 */
package app.call;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import app.config.IceConfig;
import app.call.audio.AudioManager;
import app.call.audio.BluetoothManager;
import app.call.audio.ProximitySensor;
import app.call.events.SdpObserverLogger;
import app.call.events.RendererEventsLogger;
import app.rtc.EglBaseProvider;
import com.app.common.util.AppUtils;

/**
 * Holds WebRTC resources required for a call
 * Also exposes ice candidate callbacks to call handler holder
 */
public class CallHandler {

    private static final String TAG = "CALL_HANDLER";



    public Activity activity;


    // sync lock for ice candidates
    public static final Object lock = new Object();


    /**
     * Overwritten in the constructor with the inverse of the saved mute_audio preference, and
     * remoteAudioEnabled with the inverse of mute_speaker, so with nothing saved both stay on.
     */
    public boolean audioEnabled = true;
    public boolean remoteAudioEnabled = true;

    /* WebRTC related structures */
    public EglBase eglBase;
    public PeerConnectionFactory peerConnectionFactory;
    /**
     * Nulled by close(); while it is null, close() returns at once and releases nothing, sources
     * and audio manager included.
     */
    public PeerConnection peerConnection;

    /* WebRTC media constraints and sessions description */
    public MediaConstraints audioConstraints;
    public MediaConstraints videoConstraints;
    public MediaConstraints sdpConstraints;
    public MediaStream mediaStream;

    /* WebRTC media sources */
    public AudioSource audioSource;
    public VideoSource videoSource;

    /* WebRTC media tracks */
    public AudioTrack audioTrack;
    public VideoTrack videoTrack;

    /* Audio and video capturers */
    public VideoCapturer videoCapturer;

    /* Call state listeners */
    public CallStateListener callStateListener;
    public IceCandidateListener iceCandidateListener;

    /* predefined ice servers */
    public final ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>(2);
    /**
     * Buffered candidates; setIceCandidateListener delivers and clears them while holding the
     * static lock, which every CallHandler instance shares.
     */
    public final ArrayList<IceCandidate> pendingIceCandidates = new ArrayList<>();
    /* state of ice candidate collection */
    public PeerConnection.IceGatheringState iceGatheringState = PeerConnection.IceGatheringState.NEW;






    /* audio states */
    public AudioManager audioManager;


    /**
     * Together with remoteVideoEnabled, decides in applyRemoteDescription whether H264 is moved to
     * the front of the video m-line; both start true.
     */
    public boolean videoEnabled = true;
    public boolean remoteVideoEnabled = true;

    public SurfaceViewRenderer remoteView;
    public SurfaceViewRenderer localView;
    /* render pipelines */
    public VideoRenderer remoteRenderer;
    public VideoRenderer localRenderer;



    /**
     * The initial capacity of 2 on iceServers is only a starting size; the list holds every
     * IceConfig server followed by the two fallbacks.
     */
    public CallHandler(SurfaceViewRenderer remoteView, SurfaceViewRenderer localView) {


        // init surfaces to accept pipelines
        this.remoteView = remoteView;
        this.localView = localView;


        /* add default ice servers */
        this.iceServers.addAll(Arrays.asList(IceConfig.iceServers));

        /* fallback google stun server */
        this.iceServers.add(PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer());

        /* fallback turn servers */
        this.iceServers.add(PeerConnection.IceServer.builder("turn:numb.viagenie.ca")
                .setUsername("turn-user@mail.example")
                .setPassword("TURN_PASSWORD").createIceServer());

        // stored previous state

        audioEnabled = !Prefs.getBoolean("mute_audio",false);
        remoteAudioEnabled = !Prefs.getBoolean("mute_speaker",false);

        Log.d(TAG, "CallHandler: isAudioEnabled : "+ audioEnabled + " , isRemoteAudioEnabled : "+remoteAudioEnabled);


        // initialize surfaces to pass frame pipeline
        this.eglBase = EglBaseProvider.getEglBase();

        // The logger labels become surfaceCallFull_LISTENERS and surfaceLocal_LISTENERS, so render
        // events in the log show which view they came from.
        this.remoteView.init(eglBase.getEglBaseContext(), new RendererEventsLogger(TAG, "surfaceCallFull"));
        this.localView.init(eglBase.getEglBaseContext(), new RendererEventsLogger(TAG, "surfaceLocal"));
        // Only the local view is a media overlay, so the self preview is drawn above the remote
        // video rather than behind it.
        this.remoteView.setZOrderMediaOverlay(false);
        this.localView.setZOrderMediaOverlay(true);
        this.remoteView.setEnableHardwareScaler(true);
        this.localView.setEnableHardwareScaler(true);
    }

    // Function to re-order SDP to prefer a given codec.
    public static String preferCodec(String sdp, String codec, boolean isAudio) {
        // Moves the payload type of the named codec to the front of an m=audio or m=video line,
        // since SDP lists formats in order of preference, and leaves other lines as they are. For
        // example m=video 9 UDP/TLS/RTP/SAVPF 96 97 100 with a=rtpmap:100 H264/90000 becomes
        // m=video 9 UDP/TLS/RTP/SAVPF 100 96 97.
        final String[] lines = sdp.split("\r\n");
        String codecRtpMap = null;
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]

        final String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        // The codec name goes into the pattern as is; group 1 captures the payload type, and the
        // repeated /number part covers both opus/48000/2 and H264/90000.
        final Pattern codecPattern = Pattern.compile(regex);
        String mediaDescription;
        if (isAudio) {
            mediaDescription = "m=audio ";
        } else {
            mediaDescription = "m=video ";
        }
        int mediaLineIndex = -1;
        // Runs until a media line of the requested kind and a matching rtpmap have both been seen;
        // until then a later match of either overwrites the earlier one.
        for (int i = 0; (i < lines.length) && (mediaLineIndex == -1 || codecRtpMap == null); i++) {
            if (lines[i].startsWith(mediaDescription)) {
                mediaLineIndex = i;
                continue;
            }
            final Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
            }
        }

        // If either piece is missing, the input string is returned untouched, without the CRLF
        // rebuild below.
        if (mediaLineIndex == -1) {
            Log.w(TAG, "No " + mediaDescription + " line, so can't prefer " + codec);
            return sdp;
        } else if (codecRtpMap == null) {
            Log.w(TAG, "No rtpmap for " + codec);
            return sdp;
        } else {
            Log.d(TAG, "Found " + codec + " rtpmap " + codecRtpMap + ", prefer at "
                    + lines[mediaLineIndex]);
            // Needs at least m=<media>, port, proto and one format to have anything to reorder;
            // with fewer parts only an error is logged and the lines are rejoined unchanged.
            final String[] origLineParts = lines[mediaLineIndex].split(" ");
            if (origLineParts.length > 3) {
                final StringBuilder newMLine = new StringBuilder();
                int origPartIndex = 0;
                // Format is: m=<media> <port> <proto> <fmt> ...
                newMLine.append(origLineParts[origPartIndex++]).append(" ");
                // After the three fixed parts comes the preferred payload type, then the remaining
                // formats with that type skipped so it is not listed twice.
                newMLine.append(origLineParts[origPartIndex++]).append(" ");
                newMLine.append(origLineParts[origPartIndex++]).append(" ");
                newMLine.append(codecRtpMap);
                for (; origPartIndex < origLineParts.length; origPartIndex++) {
                    if (!origLineParts[origPartIndex].equals(codecRtpMap)) {
                        newMLine.append(" ").append(origLineParts[origPartIndex]);
                    }
                }
                lines[mediaLineIndex] = newMLine.toString();
                Log.d(TAG, "Change media description: " + lines[mediaLineIndex]);
            } else {
                Log.e(TAG, "Wrong SDP media description format: " + lines[mediaLineIndex]);
            }
        }
        // Every line, the last included, gets a trailing CRLF; split dropped trailing empty
        // strings, so input that already ended in CRLF keeps exactly one.
        final StringBuilder newSdpDescription = new StringBuilder();
        for (final String line : lines) {
            newSdpDescription.append(line).append("\r\n");
        }
        return newSdpDescription.toString();
    }

    // Mutate SDP according to parameters
    public static String setCodecBitrate(final String codec, final boolean isVideo, final String sdpDescription,
                                         final int bitrateKbps) {
        // Adds a bitrate hint for one codec: video gets x-google-start-bitrate in kbps, audio gets
        // maxaveragebitrate in bits per second. An existing fmtp line for the codec's payload type
        // is extended; without one, a new fmtp line is inserted right after the rtpmap.
        final String[] lines = sdpDescription.split("\r\n");
        int rtpmapIndex = -1;
        boolean sdpFormatUpdated = false;
        String codecRtpMap = null;
        // Search for codec rtpmap in format
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        final Pattern codecPattern = Pattern.compile(regex);
        // Stops at the first rtpmap for the codec, so when one codec has several payload types
        // only that first one gets the hint.
        for (int i = 0; i < lines.length; i++) {
            final Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                rtpmapIndex = i;
                break;
            }
        }
        // An absent codec returns the original text, which lets applyRemoteDescription call this
        // for codecs the SDP may not carry.
        if (codecRtpMap == null) {
            Log.w(TAG, "No rtpmap for " + codec + " codec");
            return sdpDescription;
        }
        Log.d(TAG, "Found " + codec + " rtpmap " + codecRtpMap + " at " + lines[rtpmapIndex]);

        // Check if a=fmtp string already exist in remote SDP for this codec and
        // update it with new bitrate parameter.
        regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
        // Only an fmtp whose first parameter after the payload type is word characters, '=' and
        // digits counts, as in a=fmtp:111 minptime=10;useinbandfec=1; otherwise a new line is
        // inserted later.
        final Pattern codecPatternRtp = Pattern.compile(regex);
        for (int i = 0; i < lines.length; i++) {
            final Matcher codecMatcher = codecPatternRtp.matcher(lines[i]);
            if (codecMatcher.matches()) {
                Log.d(TAG, "Found " + codec + " " + lines[i]);
                if (isVideo) {
                    lines[i] += "; x-google-start-bitrate=" + bitrateKbps;
                } else {
                    // For opus at 32 kbps the example line becomes a=fmtp:111
                    // minptime=10;useinbandfec=1; maxaveragebitrate=32000.
                    lines[i] += "; maxaveragebitrate=" + (bitrateKbps * 1000);
                }
                Log.d(TAG, "Update remote SDP line: " + lines[i]);
                sdpFormatUpdated = true;
                break;
            }
        }
        final StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            newSdpDescription.append(lines[i]).append("\r\n");
            // Append new a=fmtp line if no such line exist for a codec.
            if (!sdpFormatUpdated && i == rtpmapIndex) {
                // Reached only when no fmtp line was extended; for VP8 on payload 96 at 1000 kbps
                // this inserts a=fmtp:96 x-google-start-bitrate=1000 right after its rtpmap.
                final String bitrateSet;
                if (isVideo) {
                    bitrateSet = "a=fmtp:" + codecRtpMap + " x-google-start-bitrate="
                            + bitrateKbps;
                } else {
                    bitrateSet = "a=fmtp:" + codecRtpMap + " maxaveragebitrate="
                            + (bitrateKbps * 1000);
                }
                Log.d(TAG, "Add remote SDP line: " + bitrateSet);
                newSdpDescription.append(bitrateSet).append("\r\n");
            }

        }
        return newSdpDescription.toString();
    }

    /**
     * releases call resources if a peer connection exists
     */
    public void close() {

        // The peer connection field doubles as the open flag: it is nulled at the end, so a
        // repeated call returns here.
        if (peerConnection == null) {
            return;
        }

        // Release resources in order
        if (peerConnectionFactory != null) {
            peerConnectionFactory.stopAecDump();
        }


        // Audio source first, then the capturer is stopped before being disposed, then the video
        // source; an interrupted stop only prints the trace and disposal continues.
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }

        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            videoCapturer.dispose();
        }

        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }

        if (audioManager != null) {
            Log.d("CAudioManager", "stop");
            // checkIsOnMainThread throws unless close() runs on the main thread.
            ThreadUtils.checkIsOnMainThread();
            // Only a RUNNING manager is torn down; in any other state this just logs, and the
            // reference is still dropped below.
            if (audioManager.state != AudioManager.AudioManagerState.RUNNING) {
                Log.e("CAudioManager", "Trying to stop AudioManager in incorrect state: " + audioManager.state);
            } else {
                audioManager.state = AudioManager.AudioManagerState.UNINITIALIZED;
                audioManager.context.unregisterReceiver(audioManager.wiredHeadsetReceiver);

                // stop bluetooth handling
                BluetoothManager bluetoothManager = audioManager.bluetoothManager;
                ThreadUtils.checkIsOnMainThread();
                Log.d("CBluetoothManager", "stop: BT state=" + bluetoothManager.bluetoothState);
                // SCO audio is stopped whenever an adapter exists; receiver, timer and headset
                // proxy are released only for a manager not in UNINITIALIZED, which ends with no
                // adapter or device and state UNINITIALIZED.
                if (bluetoothManager.bluetoothAdapter != null) {
                    bluetoothManager.stopScoAudio();
                    if (bluetoothManager.bluetoothState != BluetoothManager.State.UNINITIALIZED) {
                        // Only a started manager registered its receiver.
                        bluetoothManager.context.unregisterReceiver(bluetoothManager.bluetoothHeadsetReceiver);
                        bluetoothManager.cancelTimer();
                        if (bluetoothManager.bluetoothHeadset != null) {
                            bluetoothManager.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET,
                                    bluetoothManager.bluetoothHeadset);
                            bluetoothManager.bluetoothHeadset = null;
                        }
                        bluetoothManager.bluetoothAdapter = null;
                        bluetoothManager.bluetoothDevice = null;
                        bluetoothManager.bluetoothState = BluetoothManager.State.UNINITIALIZED;
                    }
                }
                Log.d("CBluetoothManager", "stop done: BT state=" + bluetoothManager.bluetoothState);

                // restore previously stored audio states
                audioManager.setSpeakerphoneOn(audioManager.savedIsSpeakerPhoneOn);
                // Puts back the speakerphone, mic mute and audio mode the manager saved; mute is
                // written only when it differs from the current value.
                boolean savedMicrophoneMute = audioManager.savedIsMicrophoneMute;
                if (audioManager.systemAudioManager.isMicrophoneMute() != savedMicrophoneMute) {
                    audioManager.systemAudioManager.setMicrophoneMute(savedMicrophoneMute);
                }
                audioManager.systemAudioManager.setMode(audioManager.savedAudioMode);
                audioManager.systemAudioManager.abandonAudioFocus(audioManager.audioFocusChangeListener);
                audioManager.audioFocusChangeListener = null;
                Log.d("CAudioManager", "Abandoned audio focus for VOICE_CALL streams");

                ProximitySensor proximitySensor = audioManager.proximitySensor;
                if (proximitySensor != null) {
                    proximitySensor.threadChecker.checkIsOnValidThread();
                    Log.d("CProximitySensor", "stop" + AppUtils.getThreadInfo());
                    audioManager.proximitySensor = null;
                }
                audioManager.audioManagerEvents = null;
                Log.d("CAudioManager", "AudioManager stopped");
            }
            // Cleared in every state, so a later teardown never touches this manager again.
            audioManager = null;
        }

        // The library's internal trace capture is stopped and its tracer shut down before the
        // connection is closed.
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();

        // Closed before it is disposed, then nulled.
        peerConnection.close();
        peerConnection.dispose();
        peerConnection = null;

    }

    public interface CallStateListener {

    }

    // every ice candidate in one go
    public void setIceCandidateListener(IceCandidateListener iceCandidateListener) {
        // Under the static lock, hands buffered candidates to the new listener in one call and
        // then clears the buffer. The list passed is the buffer itself and is emptied right after
        // onIceCandidates returns, so a listener that keeps candidates must copy them.
        synchronized (lock) {
            if (pendingIceCandidates.size() > 0) {
                iceCandidateListener.onIceCandidates(pendingIceCandidates);
                pendingIceCandidates.clear();
            }
            // With gathering COMPLETE the listener is used only for the flush above and is not
            // stored; otherwise it replaces any previous listener.
            if (iceGatheringState != PeerConnection.IceGatheringState.COMPLETE) {
                this.iceCandidateListener = iceCandidateListener;
            }
        }
    }

    /**
     * Rewrites the remote SDP before setting it on the given connection, which need not be the
     * peerConnection field. H264 is preferred only when video is on at both ends; VP8, VP9 and
     * H264 get a start bitrate of 1000 kbps and opus gets maxaveragebitrate=32000 from 32 kbps. A
     * new SessionDescription keeps the original type, and the outcome goes to the observer.
     */
    public void applyRemoteDescription(PeerConnection peerConnection, SessionDescription sessionDescription, SdpObserverLogger sdpObserverLogger) {
        String sdpDescription = sessionDescription.description;
        if (videoEnabled && remoteVideoEnabled) {
            sdpDescription = preferCodec(sdpDescription, "H264", false);
        }
        sdpDescription = setCodecBitrate("VP8", true, sdpDescription, 1000);
        sdpDescription = setCodecBitrate("VP9", true, sdpDescription, 1000);
        sdpDescription = setCodecBitrate("H264", true, sdpDescription, 1000);
        sdpDescription = setCodecBitrate("opus", false, sdpDescription, 32);

        sessionDescription = new SessionDescription(sessionDescription.type, sdpDescription);
        Log.d(TAG, "Set remote SDP " + sessionDescription.description);
        peerConnection.setRemoteDescription(sdpObserverLogger, sessionDescription);
    }

    // interface to for ice candidate listener
    public interface IceCandidateListener {
        /**
         * Receives a batch of candidates in one call rather than one at a time.
         */
        void onIceCandidates(ArrayList<IceCandidate> iceCandidates);
    }
}
