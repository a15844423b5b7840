/*
 * Handles a newly created SDP offer. After the base class logs it, the offer becomes the peer
 * connection's local description and is sent to the other side as a signal message flagged as an
 * offer.
 */
package app.call;

import android.util.Log;

import app.call.events.SdpObserverLogger;
import app.call.events.StateListener;

import app.signal.SignalMessage;

import com.app.common.util.AppUtils;

import org.webrtc.SessionDescription;

public class OfferSdpObserver extends SdpObserverLogger {
    public final CallHandler session;
    public final StateListener observer;

    public OfferSdpObserver(CallHandler session, String tag, String label, StateListener stateListener) {
        super(tag, label);
        this.session = session;
        this.observer = stateListener;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        // With no state listener given, the offer is only logged: it is neither applied locally
        // nor sent.
        if (this.observer != null) {
            Log.d("CALL_HANDLER", "_DEBUG offer created setting local description");
            this.session.peerConnection.setLocalDescription(new SdpObserverLogger("CALL_HANDLER", "onSetLocalDescription"), sessionDescription);
            // The true flag marks the message as an offer, where AnswerSdpObserver passes false.
            AppUtils.sendMessage(new SignalMessage(sessionDescription, true));
        }
    }
}
