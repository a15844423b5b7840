/*
 * Permission callback that, when granted, builds the whole local WebRTC side of a call on
 * CallActivity; when refused it finishes the activity. The steps run in a fixed order. First comes
 * a CallHandler bound to the two renderers, then factory initialization and creation, camera
 * capturer selection and constraints. Video and audio sources and tracks follow, then the peer
 * connection and a local stream holding both tracks. Afterwards it sizes the mini renderer and
 * sets the tap-to-find text and button icons from Prefs. Every created object is stored on the
 * handler, which the activity reads later.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.webrtc.AudioSource;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;

import app.call.CallHandler;
import app.call.PeerObserver;
import app.call.events.CameraEventsLogger;
import app.databinding.CallActivityBinding;
import app.callbacks.SocketBaseActivity.PermissionCallback;

public final class CallReadyListener implements PermissionCallback {
    public final CallActivity callActivity;

    public CallReadyListener(CallActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        CallActivity activity = callActivity;
        if (granted) {
            CallActivityBinding binding = activity.binding;
            // The handler is stored on the activity first, so later code such as CallEventListener
            // reaches it through activity.callHandler.
            CallHandler handler = new CallHandler(binding.fullVideoRenderer, binding.miniVideoRenderer);
            activity.callHandler = handler;
            handler.callStateListener = new CallListener(activity);
            handler.activity = activity;
            // initialize must run before any PeerConnectionFactory is constructed; it also turns
            // on hardware video acceleration.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(activity)
                    .setEnableVideoHwAcceleration(true).createInitializationOptions());
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            // Both flags are set false explicitly, which leaves the network monitor and encryption
            // on.
            options.disableNetworkMonitor = false;
            options.disableEncryption = false;
            handler.peerConnectionFactory = new PeerConnectionFactory(options);
            handler.peerConnectionFactory
                    .setVideoHwAccelerationOptions(handler.eglBase.getEglBaseContext(), handler.eglBase.getEglBaseContext());
            CameraEventsLogger cameraEvents = new CameraEventsLogger("CALL_HANDLER", "CreateVideoCapturer");
            // false asks for byte-buffer frames instead of texture capture.
            CameraEnumerator enumerator = new Camera1Enumerator(false);
            String[] deviceNames = enumerator.getDeviceNames();
            CameraVideoCapturer capturer = null;
            // Prefer a front-facing camera, then fall back to any other one
            for (String deviceName : deviceNames) {
                // createCapturer can return null, so the loop moves on to the next front camera.
                // Example: with devices back and front, front is tried first; if it yields null,
                // the second loop creates back.
                if (enumerator.isFrontFacing(deviceName)) {
                    capturer = enumerator.createCapturer(deviceName, cameraEvents);
                    if (capturer != null) {
                        break;
                    }
                }
            }
            // With no usable camera at all, capturer stays null and is passed on as is; nothing
            // is captured then.
            if (capturer == null) {
                for (String deviceName : deviceNames) {
                    if (!enumerator.isFrontFacing(deviceName)) {
                        capturer = enumerator.createCapturer(deviceName, cameraEvents);
                        if (capturer != null) {
                            break;
                        }
                    }
                }
            }
            handler.videoCapturer = capturer;
            handler.audioConstraints = new MediaConstraints();
            handler.audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            handler.audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            handler.videoConstraints = new MediaConstraints();
            // Mandatory bounds run from 360x640 to 720x1280 at 10 to 15 fps; the startCapture
            // request below, 480 wide and 640 high at 10 fps, sits inside them.
            handler.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("minWidth", "360"));
            handler.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("minHeight", "640"));
            handler.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("minFrameRate", "10"));
            handler.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("maxWidth", "720"));
            handler.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("maxHeight", "1280"));
            handler.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("maxFrameRate", "15"));
            VideoSource videoSource = handler.videoSource = handler.peerConnectionFactory.createVideoSource(handler.videoCapturer);
            handler.videoTrack = handler.peerConnectionFactory.createVideoTrack("100", videoSource);
            // Capture starts only when a camera was found; the source and track exist either way.
            if (handler.videoCapturer != null) {
                handler.videoCapturer.startCapture(480, 640, 10);
            }
            AudioSource audioSource = handler.audioSource = handler.peerConnectionFactory.createAudioSource(handler.audioConstraints);
            handler.audioTrack = handler.peerConnectionFactory.createAudioTrack("101", audioSource);
            // localRenderer wraps localView and is attached to the video track below, so the
            // camera preview draws there; both views are mirrored.
            handler.localRenderer = new VideoRenderer(handler.localView);
            handler.remoteView.setMirror(true);
            handler.localView.setMirror(true);
            handler.videoTrack.addRenderer(handler.localRenderer);
            // The audio track starts enabled or muted from handler.audioEnabled as it is now, not
            // from the mute_audio preference read below.
            handler.audioTrack.setEnabled(handler.audioEnabled);
            CallHandler callHandler = activity.callHandler;
            callHandler.sdpConstraints = new MediaConstraints();
            // These constraints ask to receive both audio and video and are also passed to
            // createPeerConnection.
            callHandler.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("offerToReceiveAudio", "true"));
            callHandler.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("offerToReceiveVideo", "true"));
            // PeerObserver receives this connection's events, tagged CALL_HANDLER and
            // localPeerCreate.
            callHandler.peerConnection = callHandler.peerConnectionFactory.createPeerConnection(callHandler.iceServers,
                    callHandler.sdpConstraints, new PeerObserver(callHandler, "CALL_HANDLER", "localPeerCreate"));
            MediaStream stream = callHandler.peerConnectionFactory.createLocalMediaStream("102");
            stream.addTrack(callHandler.audioTrack);
            stream.addTrack(callHandler.videoTrack);
            // Both tracks are in the stream before it is added, so the connection carries local
            // audio and video.
            callHandler.peerConnection.addStream(stream);
            // The mini renderer is 100dp wide with height 1.3334 times that. Example: if
            // dpToPx(100) is 300, params become 300 by 400, since 300 * 1.3334 = 400.02 truncates
            // to 400; margins are 10dp top and right.
            activity.scale = activity.dpToPx(100);
            float width = activity.scale;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) (width * 1.3334F));
            params.topMargin = (int) activity.dpToPx(10);
            params.rightMargin = (int) activity.dpToPx(10);
            activity.binding.miniVideoRenderer.setLayoutParams(params);
            // A saved gender enables tap-to-find and restores the icons. setupLayoutTransitions runs either
            // way.
            if (Prefs.getString("gender", null) != null) {
                activity.binding.callNoteText.setVisibility(View.VISIBLE);
                activity.binding.callNoteText.setText(activity.getResources().getString(R.string.click_to_find));
                activity.binding.fullVideoRenderer.setOnClickListener(activity);
                activity.setupLayoutTransitions();
                // muteButton shows speaker_off only when mute_audio is stored true, and
                // speakerButton shows volume_off only when mute_speaker is; missing keys default
                // to false and give the on icons.
                if (Prefs.getBoolean("mute_audio", false)) {
                    activity.binding.muteButton.setImageResource(R.drawable.speaker_off);
                } else {
                    activity.binding.muteButton.setImageResource(R.drawable.speaker_on);
                }
                if (Prefs.getBoolean("mute_speaker", false)) {
                    activity.binding.speakerButton.setImageResource(R.drawable.volume_off);
                } else {
                    activity.binding.speakerButton.setImageResource(R.drawable.volume_on);
                }
            } else {
                activity.setupLayoutTransitions();
            }
        } else {
            // Nothing is built when permission is refused; the activity just closes.
            activity.finish();
        }
    }
}
