/*
 * Logs peer connection callbacks at debug level under a caller-chosen tag and label and does
 * nothing else with them. Each overridden method writes its own name and, where there is one, its
 * argument; no state is kept, so no callback depends on another.
 */
package app.call.events;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public class PeerConnectionObserverLogger implements PeerConnection.Observer {

    public String TAG = "CPeerConnectionObserver";
    public String label = "CPeerConnectionObserver";

    /**
     * Appends _LISTENERS to the label, matching the other loggers in this package.
     */
    public PeerConnectionObserverLogger(String tag, String label) {
        TAG = tag;
        this.label = label + "_LISTENERS";
    }

    @Override
    public void onSignalingChange(final PeerConnection.SignalingState signalingState) {
        Log.d(TAG, "_CPeerConObsrvr " + label + " onSignalingChange() called with: "
                + "signalingState = [" + signalingState + "]");
    }

    @Override
    public void onAddTrack(final RtpReceiver rtpReceiver, final MediaStream[] mediaStreams) {
        // Only the call itself is logged; the receiver and streams are not printed.
        Log.d(TAG, "_CPeerConObsrvr " + label + " onAddTrack() called");
    }

    @Override
    public void onDataChannel(final DataChannel dataChannel) {
        Log.d(TAG, "_CPeerConObsrvr " + label + " onDataChannel() called with: dataChannel = ["
                + dataChannel + "]");
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] iceCandidates) {
        // The array is concatenated directly, so the log shows the array's default object text
        // rather than the candidates.
        Log.d(TAG, "_CPeerConObsrvr " + label + " onIceCandidatesRemoved() called with: "
                + "iceCandidates = [" + iceCandidates + "]");
    }

    @Override
    public void onIceConnectionReceivingChange(final boolean b) {
        Log.d(TAG, "_CPeerConObsrvr " + label + " onIceConnectionReceivingChange() called with: "
                + "b = [" + b + "]");
    }

    @Override
    public void onRemoveStream(final MediaStream mediaStream) {
        Log.d(TAG, "_CPeerConObsrvr " + label + " onRemoveStream() called with: "
                + "mediaStream = [" + mediaStream + "]");
    }

    @Override
    public void onRenegotiationNeeded() {
        // A renegotiation request is only logged here; no new offer is created.
        Log.d(TAG, "_CPeerConObsrvr " + label + " onRenegotiationNeeded() called");
    }
}
