/*
 * Covers two ways off SplashScreen. In the first, Start shows a toast and requests nothing until
 * the permission view is clicked. After that it requests camera and microphone together, and it
 * opens GenderActivity and finishes only when both are granted. In the second, with a stored
 * gender, granted permissions and serverHost moved to an address with no listener, the Next button
 * stays hidden and the splash moves to MainActivity after exactly 7 s of looper time. close tears
 * the splash down and restores the static serverHost.
 */
package screens;

import android.app.Application;
import android.view.View;

import app.callbacks.SocketBaseActivity;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.GenderActivity;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import support.Wait;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's Start button and its 7 s timeout. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test changes it, so close can put it
     * back.
     */
    final String host = Constant_kye.serverHost;
    ActivityController<SplashScreen> controller;

    @After
    public void close() {
        // Every test must assign controller, or this call throws.
        controller.pause().stop().destroy();
        Constant_kye.serverHost = host;
    }

    @Test
    public void startNeedsTheTickThenCameraAndMicThenOpensGender() {
        controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        View start = splash.findViewById(R.id.start_app);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.linNextButton).getVisibility());

        start.performClick();
        // Without the permission tick, Start only shows the toast and requests no permission.
        assertEquals("Please Allow Storage Permission", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getLastRequestedPermission());

        // Clicking the permission view sets the tick, so the next Start click asks for
        // permissions.
        splash.findViewById(R.id.permission).performClick();
        start.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Compared as sets, so the order in which the two permissions are requested does not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList(CAMERA, RECORD_AUDIO)),
                new HashSet<>(Arrays.asList(request.requestedPermissions)));

        // The user denies one: the splash stays.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        // One denial leaves the splash open with nothing started.
        assertNull(Wait.started(GenderActivity.class.getName()));
        assertFalse(splash.isFinishing());

        // The user allows both.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNotNull(Wait.started(GenderActivity.class.getName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutATapMovesOnAfterSevenSecondsToMainWhenAGenderIsStored() {
        Prefs.putString("gender", "male");
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        // The device can't reach the remote-config server, so no splash interstitial loads first
        // (the app's socket is made before, as usual).
        assertNotNull(SocketBaseActivity.socket);
        Constant_kye.serverHost = "127.0.0.2";
        controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // With Next hidden, the timer is the only way on.
        assertEquals(View.GONE, splash.findViewById(R.id.linNextButton).getVisibility());

        // At 6900 ms the splash is still open; the next 100 ms reaches 7000 ms, where the main
        // screen starts.
        ShadowLooper.idleMainLooper(6900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // MainActivity rather than GenderActivity, because a gender is already stored.
        assertNotNull(Wait.started(MainActivity.class.getName()));
        assertTrue(splash.isFinishing());
    }
}
