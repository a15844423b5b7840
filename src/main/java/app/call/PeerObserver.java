/*
 * Reacts to peer connection events for one call session. An ICE disconnect is reported to the call
 * screen. Gathered ICE candidates go to the session's candidate listener, or are buffered in
 * pendingIceCandidates until a listener is set. A remote stream hands its first video track to the
 * UI thread and gets the session's remote audio setting. The candidate and gathering handlers both
 * hold CallHandler.lock, because they share the buffer and the listener field.
 */
package app.call;

import android.util.Log;

import app.call.events.PeerConnectionObserverLogger;

import app.callbacks.CallListener;
import app.callbacks.CallStateRunnable;

import common.text.StringBuilderUtils;

import java.util.ArrayList;

import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.VideoTrack;

public class PeerObserver extends PeerConnectionObserverLogger {
    public final CallHandler session;

    public PeerObserver(CallHandler session, String tag, String label) {
        super(tag, label);
        this.session = session;
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Log.d(this.TAG, "_CPeerConObsrvr " + this.label + " onIceConnectionChange() called with: iceConnectionState = [" + iceConnectionState + "]");
        // Only DISCONNECTED triggers this; other states are only logged. The cast expects
        // callStateListener to be a CallListener.
        if (iceConnectionState.equals(PeerConnection.IceConnectionState.DISCONNECTED) && this.session.callStateListener != null) {
            CallListener callListener = (CallListener) this.session.callStateListener;
            // Peer connection callbacks do not arrive on the UI thread, so the screen update is
            // posted to the activity.
            callListener.activity.runOnUiThread(new CallStateRunnable(callListener));
        }
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        // lock keeps pendingIceCandidates and iceCandidateListener consistent across callbacks.
        synchronized (CallHandler.lock) {
            Log.d(this.TAG, "_CPeerConObsrvr " + this.label + " onIceCandidate() called with: iceCandidate = [" + iceCandidate + "]");
            if (this.session.iceCandidateListener != null) {
                // A new list keeps the arrival order: for example, two buffered candidates plus
                // this one are delivered as one list of three, and the buffer is left empty.
                ArrayList<IceCandidate> candidates = new ArrayList<>();
                if (this.session.pendingIceCandidates.size() > 0) {
                    candidates.addAll(this.session.pendingIceCandidates);
                    this.session.pendingIceCandidates.clear();
                }
                candidates.add(iceCandidate);
                this.session.iceCandidateListener.onIceCandidates(candidates);
            } else {
                // No listener yet, so the candidate waits in the buffer for later delivery.
                this.session.pendingIceCandidates.add(iceCandidate);
            }
        }
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        synchronized (CallHandler.lock) {
            Log.d(this.TAG, "_CPeerConObsrvr " + this.label + " onIceGatheringChange() called with: iceGatheringState = [" + iceGatheringState + "]");
            this.session.iceGatheringState = iceGatheringState;
            // When gathering completes, the whole buffer list is handed over and the listener is
            // cleared, so candidates that arrive later are buffered again. The buffer itself is
            // not emptied here.
            if (this.session.iceGatheringState == PeerConnection.IceGatheringState.COMPLETE && this.session.iceCandidateListener != null) {
                this.session.iceCandidateListener.onIceCandidates(this.session.pendingIceCandidates);
                this.session.iceCandidateListener = null;
            }
            // After a COMPLETE hand-over the listener is null and this is skipped. In any other
            // gathering state, buffered candidates are sent and the buffer is emptied.
            if (!(this.session.iceCandidateListener == null || this.session.pendingIceCandidates.size() <= 0 || this.session.iceCandidateListener == null)) {
                this.session.iceCandidateListener.onIceCandidates(this.session.pendingIceCandidates);
                this.session.pendingIceCandidates.clear();
            }
        }
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Log.d(this.TAG, StringBuilderUtils.newBuilder("_CPeerConObsrvr ").append(this.label).append(" onAddStream() called with: mediaStream = [").append(mediaStream).append("]").toString());
        this.session.mediaStream = mediaStream;
        // A stream may come without video (camera off): the track is then null.
        VideoTrack videoTrack = mediaStream.videoTracks.isEmpty() ? null : mediaStream.videoTracks.get(0);
        // The renderer swap and the layout changes touch views, so they run on the UI thread.
        this.session.activity.runOnUiThread(new RemoteVideoRenderRunnable(this.session, videoTrack));
        MediaStream remoteStream = this.session.mediaStream;
        // Each remote audio track is switched on or off to match remoteAudioEnabled.
        if (remoteStream != null && remoteStream.audioTracks != null) {
            for (AudioTrack audioTrack : this.session.mediaStream.audioTracks) {
                audioTrack.setEnabled(this.session.remoteAudioEnabled);
            }
        }
    }
}
