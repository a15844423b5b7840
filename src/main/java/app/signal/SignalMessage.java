/*
 * Carries one WebRTC signaling payload: either a session description serialized to a JSON string
 * by Gson, or a list of ICE candidates. Either form also records whether the sender is the
 * initiator.
 */
package app.signal;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SignalMessage {

   public String sdp;
   public ArrayList<IceCandidate> candidates;
   public boolean isInitiator;
      /**
       * Neither constructor sets hasAudio, so it stays false unless assigned directly.
       */
      public boolean hasAudio;
   public SignalMessage() {
   }

   public SignalMessage(SessionDescription s, boolean isInitiator) {
      // sdp holds the JSON of the whole SessionDescription object, built with a new Gson on each
      // call.
      sdp = (new Gson().toJson(s));
      this.isInitiator = isInitiator;
   }

   public SignalMessage(ArrayList<IceCandidate> candidates, boolean isInitiator) {
      this.candidates = candidates;
      this.isInitiator = isInitiator;
   }
}
