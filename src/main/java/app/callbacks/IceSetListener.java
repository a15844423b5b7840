/*
 * Singleton ICE listener that CallEventListener installs after adding an initiator's candidates;
 * each batch of gathered candidates is logged with its count and sent as a SignalMessage flagged
 * false.
 */
package app.callbacks;

import android.util.Log;

import java.util.ArrayList;

import app.call.CallHandler;
import app.signal.SignalMessage;

public final class IceSetListener implements CallHandler.IceCandidateListener {
    public static final IceSetListener INSTANCE = new IceSetListener();

    @Override
    public final void onIceCandidates(ArrayList iceCandidates) {
        Log.d("CallActivity", "_DEBUG message ice set and will emit " + iceCandidates.size() + " ice candidates");
        com.app.common.util.AppUtils.sendMessage(new SignalMessage(iceCandidates, false));
    }
}
