/*
 * Handles a newly created SDP answer. After the base class logs it, the answer becomes the peer
 * connection's local description and is sent to the other side as a signal message.
 */
package app.call;

import android.util.Log;

import app.call.events.SdpObserverLogger;
import app.call.events.SessionListener;

import app.signal.SignalMessage;

import com.app.common.util.AppUtils;

import org.webrtc.SessionDescription;

public class AnswerSdpObserver extends SdpObserverLogger {
    public final CallHandler session;
    public final SessionListener observer;

    public AnswerSdpObserver(CallHandler session, String tag, String label, SessionListener activeListener) {
        super(tag, label);
        this.session = session;
        this.observer = activeListener;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        // With no listener given, the answer is only logged: it is neither applied locally nor
        // sent.
        if (this.observer != null) {
            Log.d("CALL_HANDLER", "_DEBUG answer created");
            this.session.peerConnection.setLocalDescription(new SdpObserverLogger("CALL_HANDLER", "onAnswerCreateSuccess"), sessionDescription);
            // The false flag marks the message as an answer; OfferSdpObserver passes true for
            // offers.
            AppUtils.sendMessage(new SignalMessage(sessionDescription, false));
        }
    }
}
