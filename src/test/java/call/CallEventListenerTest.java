/*
 * Feeds CallEventListener the two kinds of input it gets from the signalling socket: JSON status
 * objects keyed by "en", and SignalMessages serialised with the app's gson. It then checks the
 * peer connection and the CallHandler. The sender test walks the status sequence to an offer,
 * applies an answer, and ends on a message carrying only hasAudio. The receiver test starts from
 * an offer and then relays candidate lists. Both check the remote description with
 * assertRewritten, which compares the stored description against the text of SDP.
 */
package call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.callbacks.SocketBaseActivity;
import app.config.SessionCache;
import app.signal.SignalMessage;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import support.Wait;

/**
 * CallEventListener's branches (server status objects and relayed SignalMessages), and the
 * SDP rewriting applied to each remote description.
 */
@RunWith(RobolectricTestRunner.class)
public class CallEventListenerTest {
    /**
     * A minimal description with opus as audio format 111 and video formats 96 (VP8) then 102
     * (H264); the rewritten text that assertRewritten expects is derived from exactly these lines.
     */
    static final String SDP = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96 102\r\na=rtpmap:96 VP8/90000\r\na=rtpmap:102 H264/90000\r\n";

    // what a partner whose camera is off sends: an audio track and no video track
    static final String AUDIO_ONLY = SDP.replace("minptime=10\r\n", "minptime=10\r\na=msid:partner a1\r\n");

    /**
     * Wraps the description in a SignalMessage and serialises it with the same gson, so the
     * listener parses it as it would a relayed message.
     */
    static String sdp(SessionDescription.Type type, boolean isInitiator, String description) {
        return SocketBaseActivity.gson.toJson(new SignalMessage(new SessionDescription(type, description), isInitiator));
    }

    /**
     * Holds one host candidate; isInitiator is the flag the receiver test varies to see whether
     * its own candidates are sent back.
     */
    static String candidates(boolean isInitiator) {
        ArrayList<IceCandidate> list = new ArrayList<>();
        list.add(new IceCandidate("audio", 0, "candidate:9 1 udp 1 127.0.0.1 9 typ host"));
        return SocketBaseActivity.gson.toJson(new SignalMessage(list, isInitiator));
    }

    /**
     * isSender is an Object so the tests can pass 1 or 0 into the JSON.
     */
    static JSONObject status(String event, Object isSender, String partnerId) throws Exception {
        return new JSONObject().put("en", event).put("statusCode", 1).put("isSender", isSender).put("partnerId", partnerId);
    }

    // H264 first among the video formats; start bitrates for the video codecs, opus at 32 kbps.
    static void assertRewritten(SessionDescription remote) {
        String description = remote.description;
        // The video line's format order goes from "96 102" to "102 96", so H264 comes first.
        assertTrue(description, description.contains("m=video 9 UDP/TLS/RTP/SAVPF 102 96\r\n"));
        // An fmtp line with a start bitrate of 1000 is inserted right after each video rtpmap
        // line.
        assertTrue(description, description.contains("a=rtpmap:96 VP8/90000\r\na=fmtp:96 x-google-start-bitrate=1000\r\n"));
        assertTrue(description, description.contains("a=rtpmap:102 H264/90000\r\na=fmtp:102 x-google-start-bitrate=1000\r\n"));
        // The existing opus fmtp line gains "; maxaveragebitrate=32000", which is 32 kbps.
        assertTrue(description, description.contains("a=fmtp:111 minptime=10; maxaveragebitrate=32000\r\n"));
    }

    @Test
    public void senderOffersAppliesTheAnswerAndEndsOnDisconnect() throws Exception {
        ActivityController<CallActivity> controller = Calls.open();
        try {
            CallActivity activity = controller.get();
            PeerConnection pc = activity.callHandler.peerConnection;
            String partner = UUID.randomUUID().toString();
            activity.eventListener.call(status("other", 1, partner));
            activity.eventListener.call(new JSONObject().put("en", "readytoconnect").put("statusCode", 1));
            // With isSender 0, this side must not make an offer.
            activity.eventListener.call(status("readytoconnect", 0, partner));
            // The sleep lets delayed work come due, and the wait then drains the looper before the
            // checks.
            Thread.sleep(300);
            Wait.until("idle", () -> true);
            assertEquals(partner, SessionCache.getInstance().sessionId);
            assertNull("only the sender offers", pc.localDescription);

            // With isSender 1, this side creates the offer.
            activity.eventListener.call(status("readytoconnect", 1, partner));
            Wait.until("offer", () -> pc.iceGatheringState == PeerConnection.IceGatheringState.COMPLETE);
            assertEquals(SessionDescription.Type.OFFER, pc.localDescription.type);
            // Both gathered candidates stay queued until the answer arrives.
            assertEquals("candidates wait for the answer", 2, activity.callHandler.pendingIceCandidates.size());

            activity.eventListener.call(sdp(SessionDescription.Type.ANSWER, false, SDP));
            Wait.until("answer", () -> pc.remoteDescription != null);
            assertRewritten(pc.remoteDescription);
            // After the answer, the queue is empty because the candidates were handed on.
            assertTrue("sent to the partner", activity.callHandler.pendingIceCandidates.isEmpty());

            SignalMessage bye = new SignalMessage();
            bye.hasAudio = true;
            // A bare SignalMessage with only hasAudio set ends the call as if the partner left.
            activity.eventListener.call(SocketBaseActivity.gson.toJson(bye));
            Wait.until("post-call screen", activity::isFinishing);
            // is_ended_by_user is false, since the partner ended the call; the default true makes
            // a missing extra fail.
            assertFalse(Wait.started(Connecting_call_Activity.class.getName()).getBooleanExtra("is_ended_by_user", true));
        } finally {
            Calls.close(controller);
        }
    }

    @Test
    public void receiverAnswersAndAnswersCandidatesThatAskForIt() throws Exception {
        ActivityController<CallActivity> controller = Calls.open();
        try {
            CallActivity activity = controller.get();
            PeerConnection pc = activity.callHandler.peerConnection;
            // Input that is not a message must not stop the listener, since the offer that follows
            // still has to be handled.
            activity.eventListener.call("not a message");
            activity.eventListener.call(sdp(SessionDescription.Type.OFFER, true, AUDIO_ONLY));
            Wait.until("answer", () -> pc.iceGatheringState == PeerConnection.IceGatheringState.COMPLETE);
            assertEquals(SessionDescription.Type.ANSWER, pc.localDescription.type);
            assertRewritten(pc.remoteDescription);
            Wait.until("connected screen", () -> activity.binding.callActionsLayout.getVisibility() == View.VISIBLE);
            assertTrue(activity.callHandler.mediaStream.audioTracks.get(0).enabled);
            ArrayList<IceCandidate> own = activity.callHandler.pendingIceCandidates;
            assertEquals(2, own.size());

            // A list from a non-initiator is added to the connection, but this side's own queue is
            // kept.
            activity.eventListener.call(candidates(false));
            assertEquals(1, pc.remoteCandidates.size());
            assertEquals("kept", 2, own.size());
            // A list from the initiator is added and also triggers sending this side's queued
            // candidates.
            activity.eventListener.call(candidates(true));
            assertEquals(2, pc.remoteCandidates.size());
            assertTrue("sent back", own.isEmpty());
        } finally {
            Calls.close(controller);
        }
    }
}
