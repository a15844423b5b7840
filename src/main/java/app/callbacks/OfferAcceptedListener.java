/*
 * Singleton ICE listener installed once an SDP message without isInitiator is applied as the
 * remote description; each batch of candidates is logged with its count and sent as a
 * SignalMessage flagged true.
 */
package app.callbacks;

import android.util.Log;

import java.util.ArrayList;

import app.call.CallHandler;
import app.signal.SignalMessage;

public final class OfferAcceptedListener implements CallHandler.IceCandidateListener {
    public static final OfferAcceptedListener INSTANCE = new OfferAcceptedListener();

    @Override
    public final void onIceCandidates(ArrayList iceCandidates) {
        Log.d("CallActivity", "_DEBUG message offer accepted and will emit " + iceCandidates.size() + " ice candidates");
        com.app.common.util.AppUtils.sendMessage(new SignalMessage(iceCandidates, true));
    }
}
