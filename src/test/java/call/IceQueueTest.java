/*
 * Drives PeerObserver's ICE callbacks by hand on a CallHandler built from two renderers with no
 * call behind it, and records every list handed to the listener. Candidates gathered before a
 * listener exists wait in pendingIceCandidates. Setting the listener flushes that queue as one
 * list, and later candidates go out one at a time. Gathering COMPLETE sends an empty list and
 * clears the listener, so candidates after it queue again.
 */
package call;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.call.CallHandler;
import app.call.PeerObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection.IceGatheringState;
import org.webrtc.SurfaceViewRenderer;

/** Local ICE candidates: queued until a listener is set, then sent; gathering COMPLETE drops the listener. */
@RunWith(RobolectricTestRunner.class)
public class IceQueueTest {

    @Test
    public void candidatesWaitForTheListenerWhichCompleteDrops() {
        Application app = RuntimeEnvironment.getApplication();
        CallHandler handler = new CallHandler(new SurfaceViewRenderer(app, null), new SurfaceViewRenderer(app, null));
        PeerObserver observer = new PeerObserver(handler, "CALL_HANDLER", "test");
        List<List<IceCandidate>> sent = new ArrayList<>();
        // Copies each list as it arrives, so the record does not depend on what the handler does
        // with its list afterwards.
        CallHandler.IceCandidateListener listener = list -> sent.add(new ArrayList<>(list));
        IceCandidate[] candidates = new IceCandidate[4];
        for (int i = 0; i < candidates.length; i++) {
            // Each candidate gets a distinct string, so the list comparisons can tell them apart.
            candidates[i] = new IceCandidate("audio", 0, "candidate:" + i + " 1 udp 1 127.0.0.1 " + i + " typ host");
        }

        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        observer.onIceCandidate(candidates[0]);
        observer.onIceCandidate(candidates[1]);
        assertEquals(asList(candidates[0], candidates[1]), handler.pendingIceCandidates);
        handler.setIceCandidateListener(listener);
        assertSame(listener, handler.iceCandidateListener);
        observer.onIceCandidate(candidates[2]);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        observer.onIceCandidate(candidates[3]);
        // Three sends: [0,1] flushed when the listener was set, [2] on arrival, and an empty list
        // on COMPLETE.
        assertEquals(asList(asList(candidates[0], candidates[1]), asList(candidates[2]), asList()), sent);
        assertNull(handler.iceCandidateListener);
        assertEquals(asList(candidates[3]), handler.pendingIceCandidates);

        // Set after COMPLETE: gets what waits, and is not kept.
        handler.setIceCandidateListener(listener);
        // The fourth send holds candidate 3, the one that arrived after COMPLETE.
        assertEquals(asList(candidates[3]), sent.get(3));
        assertNull(handler.iceCandidateListener);
        assertTrue(handler.pendingIceCandidates.isEmpty());
    }
}
