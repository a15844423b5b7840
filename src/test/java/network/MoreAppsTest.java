package network;

import android.os.Looper;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import app.callbacks.SocketBaseActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the splash fills SplashScreen.moreAppData from the more-apps server; with it down the failure is logged. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    @Test
    public void splashFillsMoreApps() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        try {
            assertTrue(waitFor(() -> !SplashScreen.moreAppData.isEmpty()));
            assertNotNull(SplashScreen.moreAppData.get(0).getName());
            assertTrue(SplashScreen.moreAppData.get(0).getIcon().startsWith("http://"));
            assertNotNull(SplashScreen.moreAppData.get(0).getPackageName());
        } finally {
            splash.pause().stop().destroy();
        }
    }

    @Test
    public void serverDownLogsFailure() throws Exception {
        // The shared socket is made (for the real host) before the host is moved.
        assertNotNull(SocketBaseActivity.socket);
        String host = Constant_kye.serverHost;
        // Nothing listens on 127.0.0.2 (the stand-in servers bind 127.0.0.1).
        Constant_kye.serverHost = "127.0.0.2";
        ActivityController<SplashScreen> splash = null;
        try {
            splash = Robolectric.buildActivity(SplashScreen.class).setup();
            assertTrue(waitFor(() -> ShadowLog.getLogsForTag(">>>>..ss...").stream()
                    .anyMatch(l -> l.msg.matches("\\.*AppList\\.*t :: .*ConnectException.*"))));
        } finally {
            Constant_kye.serverHost = host;
            if (splash != null) {
                splash.pause().stop().destroy();
            }
        }
    }
}
