/*
 * Starts PartnerApp in a child JVM using the same java binary, class path and server host, and
 * coordinates with it through the child's stdin and stdout. A reader thread echoes every partner
 * line and queues the text from "PARTNER " onwards. This side writes go and end to the child. If
 * the partner does not report ready within 180 seconds, the test fails. The outer finally destroys
 * the child process on every path.
 */
package call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import support.Wait;

/**
 * Two app instances (this one and PartnerApp in a second JVM) are paired by the
 * stand-in signalling server, exchange offer, answer and candidates, and both reach the connected
 * screen; the partner ends the call and this one shows "Partner disconnected the call.".
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {

    @Test
    public void twoInstancesConnectThenThePartnerEnds() throws Exception {
        // The surefire class path is used when set, otherwise java.class.path. redirectErrorStream
        // merges stderr into stdout, so one reader sees all of the child's output.
        Process partner = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "-Dserver.host=" + Constant_kye.serverHost, "-Drobolectric.usePreinstrumentedJars=false",
                "org.junit.runner.JUnitCore", PartnerApp.class.getName()).redirectErrorStream(true).start();
        BlockingQueue<String> said = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(partner.getInputStream())).lines()
                .forEach(line -> {
                    System.out.println("partner: " + line);
                    if (line.contains("PARTNER ")) {
                        // Keeps only the text from "PARTNER " onwards, so any prefix on the line
                        // does not affect the comparisons.
                        said.add(line.substring(line.indexOf("PARTNER ")));
                    }
                }));
        reader.start();
        // Autoflush is on, so each println reaches the partner at once.
        PrintWriter tell = new PrintWriter(partner.getOutputStream(), true);
        try {
            Calls.warmUp();
            // poll returns null after the timeout, which fails this assertion.
            assertEquals("PARTNER ready", said.poll(180, TimeUnit.SECONDS));
            ActivityController<CallActivity> controller = Calls.open();
            try {
                CallActivity activity = controller.get();
                // go is sent only after this side's call screen is open, so both ends are waiting
                // for a match.
                tell.println("go");
                Wait.until("connected screen", () -> activity.binding.callActionsLayout.getVisibility() == View.VISIBLE);
                assertEquals(View.GONE, activity.binding.callNoteText.getVisibility());
                assertNotNull(activity.callHandler.mediaStream);
                // contains does not remove the line, so the message stays in the queue.
                Wait.until("partner connected", () -> said.contains("PARTNER connected"));

                tell.println("end");
                Wait.until("post-call screen", activity::isFinishing);
                ActivityController<Connecting_call_Activity> screen = Robolectric.buildActivity(Connecting_call_Activity.class,
                        Wait.started(Connecting_call_Activity.class.getName())).setup();
                assertEquals("Partner disconnected the call.", screen.get().binding.txtCallDuration.getText().toString());
                Calls.close(screen);
            } finally {
                Calls.close(controller);
            }
            // An exit code of 0 means the partner's JUnit run passed.
            assertEquals(0, partner.waitFor());
            // The reader stops at the end of the child's output, so joining it makes sure every
            // line is queued before the final check.
            reader.join();
            assertTrue(said.contains("PARTNER ended"));
        } finally {
            partner.destroy();
        }
    }
}
