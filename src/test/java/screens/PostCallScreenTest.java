/*
 * Opens Connecting_call_Activity with is_ended_by_user and call_duration extras and checks its
 * texts and its Continue button. Durations are in milliseconds: 3,725,000 ms is 3725 s, or 1 h 2
 * min 5 s, shown as "01:02:05", while 125,000 ms is 2 min 5 s, shown as "02:05" with no hours
 * field. Continue counts down and a click does nothing until the label reads plain "Continue".
 * After that, a click starts CallActivity with "ready_to_connect" and finishes the screen. close
 * cancels any running timer before teardown.
 */
package screens;

import android.content.Intent;
import android.widget.TextView;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;
import com.ixlefen.freevideochat.livechat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import support.Wait;

import static org.junit.Assert.*;

/** The post-call screen. */
@RunWith(RobolectricTestRunner.class)
public class PostCallScreenTest {
    final List<ActivityController<Connecting_call_Activity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<Connecting_call_Activity> c : opened) {
            // A countdown that is still running is cancelled first, so no tick reaches a destroyed
            // screen.
            if (c.get().timer != null) c.get().timer.cancel();
            c.pause().stop().destroy();
        }
    }

    Connecting_call_Activity open(boolean endedByUser, long duration) {
        // The intent carries only extras; buildActivity supplies the component.
        Intent intent = new Intent().putExtra("is_ended_by_user", endedByUser).putExtra("call_duration", duration);
        ActivityController<Connecting_call_Activity> c =
                Robolectric.buildActivity(Connecting_call_Activity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    static String text(Connecting_call_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhoEndedAndHowLongThenContinuesAfterTheCountdown() throws Exception {
        Connecting_call_Activity partner = open(false, 3_725_000L);
        // txtCallDuration carries the sentence saying who ended the call, and txtDisconnectInfo
        // carries the time.
        assertEquals("Partner disconnected the call.", text(partner, R.id.txtCallDuration));
        assertEquals("01:02:05", text(partner, R.id.txtDisconnectInfo));

        Connecting_call_Activity screen = open(true, 125_000L);
        assertEquals("You disconnected the call.", text(screen, R.id.txtCallDuration));
        assertEquals("02:05", text(screen, R.id.txtDisconnectInfo));
        // The countdown starts at no more than 05, so when the label is read it may show anything
        // from 01 to 05.
        assertTrue(text(screen, R.id.btnContinue).matches("Continue in 0[1-5]"));
        screen.findViewById(R.id.btnContinue).performClick();
        assertNull(Wait.started(CallActivity.class.getName())); // not before the countdown ends

        // The end of the countdown is awaited by polling the label rather than by moving the
        // looper clock.
        Wait.until("end of the countdown", () -> text(screen, R.id.btnContinue).equals("Continue"));
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals("ready_to_connect", Wait.started(CallActivity.class.getName()).getStringExtra("call_data"));
        assertTrue(screen.isFinishing());
    }
}
