/*
 * Runs the partner side of RandomMatchTest, talking to it over standard input and output. A daemon
 * thread queues each line read from stdin, and each step prints a PARTNER line that the other
 * process waits for. In order, it warms up, waits for the socket, reports ready and waits for go.
 * It then opens a call and reports connected once the call actions are visible. On end it presses
 * End Call, checks the post-call message and reports ended.
 */
package call;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.socket.SocketState;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import support.Wait;

/**
 * The second app instance of RandomMatchTest, run by it in a JVM of its own (the app's socket is
 * one per JVM). Told "go" and "end" on stdin, it says how far it got on stdout. Not run by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerApp {

    @Test
    public void matchThenEndTheCall() throws Exception {
        BlockingQueue<String> told = new LinkedBlockingQueue<>();
        // A daemon thread, so a blocked read of stdin does not keep the JVM alive after the test.
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(told::add));
        reader.setDaemon(true);
        reader.start();
        Calls.warmUp();
        Wait.until("socket", SocketState::isConnected);
        System.out.println("PARTNER ready");
        // Each check polls one line off the queue, so lines other than "go" are consumed and
        // dropped.
        Wait.until("go", () -> "go".equals(told.poll()));
        ActivityController<CallActivity> controller = Calls.open();
        try {
            CallActivity activity = controller.get();
            Wait.until("connected screen", () -> activity.binding.callActionsLayout.getVisibility() == View.VISIBLE);
            System.out.println("PARTNER connected");
            Wait.until("end", () -> "end".equals(told.poll()));
            // This side ends the call, so the post-call screen shows the message for a call ended
            // by the user.
            activity.binding.endCallButton.performClick();
            Intent post = Wait.started(Connecting_call_Activity.class.getName());
            ActivityController<Connecting_call_Activity> screen = Robolectric.buildActivity(Connecting_call_Activity.class, post).setup();
            assertEquals("You disconnected the call.", screen.get().binding.txtCallDuration.getText().toString());
            Calls.close(screen);
            System.out.println("PARTNER ended");
        } finally {
            Calls.close(controller);
        }
    }
}
