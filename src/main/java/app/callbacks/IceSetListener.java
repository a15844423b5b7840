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
        // Sent with false, while OfferAcceptedListener sends true. This answers candidates that
        // requested a reply.
        c.c.b.d.a_2.U(new SignalMessage(iceCandidates, false));
    }
}
