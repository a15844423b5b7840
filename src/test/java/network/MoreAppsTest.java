/*
 * Starts SplashScreen under Robolectric and checks two outcomes of its more-apps fetch; both tests
 * poll with Wait.until instead of expecting the result right after setup. The first expects the
 * static list SplashScreen.moreAppData to fill with entries that have a name, an http icon URL and
 * a package name. The second points Constant_kye.serverHost at an address with no listener and
 * waits for a log entry reporting a ConnectException. The host is restored in finally because it
 * is static and would otherwise leak into later tests.
 */
package network;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.callbacks.SocketBaseActivity;
import support.Wait;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash fills SplashScreen.moreAppData from the more-apps server; with it down the failure is logged. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void splashFillsMoreApps() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        try {
            Wait.until("more apps", () -> !SplashScreen.moreAppData.isEmpty());
            assertNotNull(SplashScreen.moreAppData.get(0).getName());
            assertTrue(SplashScreen.moreAppData.get(0).getIcon().startsWith("http://"));
            assertNotNull(SplashScreen.moreAppData.get(0).getPackageName());
        } finally {
            // Torn down in finally so that a timed-out wait still closes the splash.
            splash.pause().stop().destroy();
        }
    }

    @Test
    public void serverDownLogsFailure() throws Exception {
        // The shared socket is made (for the real host) before the host is moved.
        assertNotNull(SocketBaseActivity.socket);
        // Saved so the finally block can put the shared host back.
        String host = Constant_kye.serverHost;
        // Nothing listens on 127.0.0.2 (the stand-in servers bind 127.0.0.1).
        Constant_kye.serverHost = "127.0.0.2";
        ActivityController<SplashScreen> splash = null;
        try {
            splash = Robolectric.buildActivity(SplashScreen.class).setup();
            // Looks under the splash's log tag for a message that names AppList and carries a
            // ConnectException.
            Wait.until("failure log", () -> ShadowLog.getLogsForTag(">>>>..ss...").stream()
                    .anyMatch(l -> l.msg.matches("\\.*AppList\\.*t :: .*ConnectException.*")));
        } finally {
            Constant_kye.serverHost = host;
            // setup may throw before splash is assigned, so only a built controller is torn down.
            if (splash != null) {
                splash.pause().stop().destroy();
            }
        }
    }
}
