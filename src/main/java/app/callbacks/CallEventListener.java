/*
 * Socket.IO listener that turns incoming signaling into CallActivity actions, reading only
 * args[0]. A String payload becomes a SignalMessage. After an analytics event and an indented log,
 * it goes to answerCall, to setting the remote description, to adding ICE candidates, or to ending
 * the call on the UI thread. Along the way the ICE listener is swapped to OfferAcceptedListener or
 * IceSetListener, so later local candidates go out with the matching flag. A JSONObject payload
 * handles the readytoconnect event: it stores partnerId in SessionCache and, for the sender,
 * requests permissions so CallStartListener can make the offer. Empty args and other payload types
 * are ignored.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

import io.socket.emitter.Emitter;

import app.call.CallHandler;
import app.call.events.SdpObserverLogger;
import app.signal.SignalMessage;
import app.config.SessionCache;
import util.JsonUtils;

public final class CallEventListener implements Emitter.Listener {
    public final CallActivity callActivity;

    public CallEventListener(CallActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public final void call(Object[] args) {
        CallActivity activity = this.callActivity;
        if (args.length > 0) {
            Log.i(">>>>---", "args.length-" + args.length);
            Object data = args[0];
            if (data instanceof String) {
                SignalMessage message = JsonUtils.fromJson((String) data, SignalMessage.class);
                Log.d(">>>>----", "video call --sucsech reals pepolse---000-suse--");
                Bundle bundle = new Bundle();
                bundle.putString("image_name", "name");
                // The event is logged for every String payload, before the parsed message is
                // checked for null.
                MainActivity.analytics.logEvent("Reals_people_counectead", bundle);
                try {
                    // The payload is parsed a second time only for this indented log; a
                    // JSONException here is printed and dispatch of message still goes on.
                    Log.d("CallActivity", new JSONObject((String) data).toString(4));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (message != null) {
                    // Fields are checked in order sdp, candidates, hasAudio, and only the
                    // first one present is acted on.
                    if (message.sdp != null) {
                        Log.d(">>>>----", "video call --sucsech reals pepolse---000-suse--1");
                        // A reply-requesting SDP goes to answerCall. Otherwise it is applied
                        // as the remote description.
                        if (message.isInitiator) {
                            activity.answerCall(message);
                        } else {
                            // sdp is itself JSON, deserialized here with Gson into a WebRTC
                            // SessionDescription.
                            SessionDescription description = new Gson().fromJson(message.sdp, SessionDescription.class);
                            CallHandler handler = activity.callHandler;
                            Log.d("CALL_HANDLER", "_DEBUG setting remote description on accept");
                            handler.applyRemoteDescription(handler.peerConnection, description, new SdpObserverLogger("CALL_HANDLER", "onRemoteDescriptionACCEPTED"));
                            // From now on, locally gathered candidates are sent through
                            // OfferAcceptedListener with the true flag.
                            activity.callHandler.setIceCandidateListener(OfferAcceptedListener.INSTANCE);
                        }
                    } else if (message.candidates != null) {
                        Log.d(">>>>----", "video call --sucsech reals pepolse---000-suse-2-");
                        if (message.isInitiator) {
                            activity.addIceCandidates(message);
                            // After an initiator's candidates are added, later local candidates go
                            // out through IceSetListener with the false flag.
                            activity.callHandler.setIceCandidateListener(IceSetListener.INSTANCE);
                        } else {
                            activity.addIceCandidates(message);
                        }
                    } else if (message.hasAudio) {
                        activity.runOnUiThread(new CallRestartRunnable(activity));
                    }
                }
            } else if (data instanceof JSONObject) {
                Log.d(">>>>----", "video call --fi---000--2-");
                try {
                    JSONObject object = (JSONObject) data;
                    // optString with an empty default makes a missing en simply fail the test;
                    // statusCode is read only once en matches, and a missing statusCode, isSender
                    // or partnerId raises a JSONException that is printed below.
                    if (object.optString("en", "").equals("readytoconnect") && object.getInt("statusCode") == 1) {
                        boolean isSender = object.getInt("isSender") == 1;
                        // partnerId is stored for both sides; only the sender goes on to request
                        // permissions and make the offer.
                        SessionCache.getInstance().sessionId = object.getString("partnerId");
                        if (isSender) {
                            activity.requestPermissions(new CallStartListener(activity));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
