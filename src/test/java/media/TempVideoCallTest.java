/*
 * Drives TempVideoCall under Robolectric with a clip URI in the "fakeVideoCallUri" extra and
 * checks how the call ends. open builds the activity and runs its setup. assertPostCallOpened
 * checks that the activity is finishing and that it started Connecting_call_Activity with
 * is_ended_by_user true and a non-negative call_duration. Each test first waits on real time until
 * the player's state reaches 3, then advances the main looper's clock by hand, so the timing
 * checks rest on the idleFor amounts. getNextStartedActivity removes the intent it returns, so a
 * later null means no second start.
 */
package media;

import android.content.Intent;
import android.os.Looper;

import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;
import com.ixlefen.freevideo.livevideochat.activities.TempVideoCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import c.e.a.l.e_2;
import support.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clip screen plays a served clip; its end or the disconnect button opens the post-call screen. */
@RunWith(RobolectricTestRunner.class)
public class TempVideoCallTest {
    // served by the stand-in HTTP server (stubs/server/data/videos, 3 s long)
    static final String CLIP = "http://127.0.0.1:5400/guide/Data/Videos/clip1.mp4";

    static ActivityController<TempVideoCall> open(String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempVideoCall.class);
        // Without a URI the extra is simply absent; the second test uses this to check that the
        // screen closes without starting anything.
        if (uri != null) intent.putExtra("fakeVideoCallUri", uri);
        return Robolectric.buildActivity(TempVideoCall.class, intent).setup();
    }

    static void assertPostCallOpened(TempVideoCall activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Connecting_call_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_ended_by_user", false));
        // -1 as the default makes a missing extra fail the non-negative check.
        assertTrue(next.getLongExtra("call_duration", -1) >= 0);
    }

    @Test
    public void clipPlaysToItsEndThenPostCallOpens_switchFlipsFacing() throws Exception {
        ActivityController<TempVideoCall> controller = open(CLIP);
        TempVideoCall activity = controller.get();

        // The expected value alternates BACK, FRONT, BACK across two clicks of the switch button.
        assertEquals(e_2.BACK, activity.cameraView.n.l());
        activity.cameraSwitchButton.performClick();
        assertEquals(e_2.FRONT, activity.cameraView.n.l());
        activity.cameraSwitchButton.performClick();
        assertEquals(e_2.BACK, activity.cameraView.n.l());

        // the main looper runs without moving its clock until the clip has arrived
        Wait.until("clip", () -> activity.videoPlayer.getPlayer().state == 3);
        // 2900 ms is just short of the 3 s clip, so the call must still be running; the next 100
        // ms reaches the clip's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the clip is 3 s long
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertPostCallOpened(activity);
        // The post-call screen must be started exactly once.
        assertNull("opened once", shadowOf(activity).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void disconnectEndsCallAndStopsClip_missingUriCloses() throws Exception {
        ActivityController<TempVideoCall> controller = open(CLIP);
        TempVideoCall activity = controller.get();
        Wait.until("clip", () -> activity.videoPlayer.getPlayer().state == 3);
        // 1500 ms puts the disconnect in the middle of the clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.disconnectButton.performClick();
        assertPostCallOpened(activity);
        // the stopped clip does not end the call a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy();

        // With no URI the activity must finish at once and start nothing.
        ActivityController<TempVideoCall> empty = open(null);
        assertTrue(empty.get().isFinishing());
        assertNull(shadowOf(empty.get()).getNextStartedActivity());
        empty.destroy();
    }
}
