/*
 * Checks startup end to end. Robolectric creates the Application, which must have stored itself in
 * Strange_Connect.instance, and the manifest's launch intent must resolve to SplashScreen. Once
 * the splash is set up from that intent, the socket must report connected. The connection is
 * awaited with Wait.until, and the splash is torn down in finally.
 */
package network;

import android.content.Intent;

import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideo.livevideochat.callmanager.Strange_Connect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.socket.SocketState;
import support.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Application sets itself up, the launcher screen shows, the socket connects to the signalling server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndSocketConnects() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), Strange_Connect.instance);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        // Built from the launch intent, so the splash starts as it would from the launcher.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        try {
            // isShown requires the decor view to be attached and visible once setup has run.
            assertTrue(splash.get().getWindow().getDecorView().isShown());
            Wait.until("socket connection", SocketState::isConnected);
        } finally {
            splash.pause().stop().destroy();
        }
    }
}
