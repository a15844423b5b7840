package servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.callbacks.SocketBaseActivity;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.TempVideoCall;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.Wait;

/** Nobody within 8 s -> the guide list is fetched -> TempVideoCall plays a clip. */
@RunWith(RobolectricTestRunner.class)
public class GuideVideoFallbackTest {
    Application app;
    String host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        host = Constant_kye.serverHost;
    }

    @After
    public void tearDown() {
        Constant_kye.serverHost = host;
    }

    @Test
    public void nobodyWithin8sPlaysOneOfTheListedClips() throws Exception {
        // The clip server may still be starting, so the test tries up to 101 connections 100 ms
        // apart, about 10 s in all.
        waitForPort(5400);
        String clip = waitForTempVideoCall();
        assertTrue(clip, clip.startsWith("http://127.0.0.1:5400/guide/Data/Videos/"));
        // Only the file name after the last slash is looked up in the list; for example
        // ".../Videos/clip1.mp4" gives "clip1.mp4".
        assertTrue(clip, Files.readAllLines(Paths.get("stubs/server/data/guide.txt"))
                .contains(clip.substring(clip.lastIndexOf('/') + 1)));
    }

    @Test
    public void serversDownPlaysTheDefaultClip() throws Exception {
        // The shared socket keeps the real host; only the guide list and the clip point where nothing listens.
        assertNotNull(SocketBaseActivity.socket);
        Constant_kye.serverHost = "127.0.0.2";
        // The default URI is built on the moved host.
        assertEquals("http://127.0.0.2/guide/Data/Videos/ddd.mp4", waitForTempVideoCall());
    }

    String waitForTempVideoCall() throws Exception {
        Intent intent = new Intent(app, CallActivity.class).putExtra("call_data", "ready_to_connect");
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        try {
            // A one-element array lets the lambda keep the intent it found, since a local variable
            // captured by a lambda must be effectively final.
            Intent[] next = new Intent[1];
            Wait.until("TempVideoCall", () -> (next[0] = Wait.started(TempVideoCall.class.getName())) != null);
            // CallActivity must be finishing once it has handed off.
            assertTrue(controller.get().isFinishing());
            return next[0].getStringExtra("fakeVideoCallUri");
        } finally {
            controller.pause().stop().destroy();
        }
    }

    static void waitForPort(int port) throws Exception {
        // The loop has no end condition of its own; it leaves by returning on a successful connect
        // or by rethrowing.
        for (int i = 0; ; i++) {
            // Opening the connection and closing it at once is enough to know that the port
            // accepts connections.
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException e) {
                // On the 101st failure (i == 100) the last connection error is rethrown; earlier
                // failures sleep 100 ms and retry.
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
    }
}
