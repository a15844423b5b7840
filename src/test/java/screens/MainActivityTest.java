/*
 * Tests GenderActivity, MainActivity and Setting_Activity under Robolectric, with camera and
 * microphone granted before each test. open sets an activity up, records its controller so the
 * @After method can tear it down, and idles the main looper so that work posted during setup runs
 * before the assertions. The tests pick the online or offline branch by setting the shadow
 * ConnectivityManager's active network to null or back to the saved value. Started activities are
 * read through Wait.started by class name or action, and the tests treat a null result as nothing
 * of that kind started.
 */
package screens;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import com.app.common.util.AppUtils;
import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.ExitActivity;
import com.ixlefen.freevideo.livevideochat.activities.GenderActivity;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;
import com.ixlefen.freevideo.livevideochat.activities.Setting_Activity;
import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import support.Wait;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The gender pick, the main screen and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager decides what the app sees as the active network.
     */
    final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Holds every controller made by open, so close can destroy each one even when a test fails
     * midway.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void allowed() {
        // The user allowed the camera and microphone on the splash screen.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
    }

    @After
    public void close() {
        // Each opened activity is taken through pause, stop and destroy, including ones a test
        // left running.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // Runs work that setup posted, so the screen has settled before the test touches it.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    @Test
    public void genderPickIsStoredAndOpensMain() {
        // A null intent is enough because this screen reads nothing from its intent in this test.
        GenderActivity gender = open(GenderActivity.class, null);
        gender.findViewById(R.id.femaleLayout).performClick();
        assertNotNull(Wait.started(MainActivity.class.getName()));
        assertTrue(gender.isFinishing());
        Prefs.init(app); // a restart reads the store again
        assertEquals("female", Prefs.getString("gender", null));
    }

    @Test
    public void startNowOpensTheCallOnlineAndAnAlertOffline() {
        // A stored gender is what makes Start Now visible; in the settings test no gender is
        // stored and the button is GONE.
        Prefs.putString("gender", "male");
        MainActivity main = open(MainActivity.class, null);
        View startNow = main.findViewById(R.id.btnStartNow);
        assertEquals(View.VISIBLE, startNow.getVisibility());

        // Kept so that the online case can be restored after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is the offline case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startNow.performClick();
        assertTrue(AppUtils.noInternetDialog.isShowing());
        AppUtils.noInternetDialog.findViewById(R.id.btnOk).performClick();
        assertFalse(AppUtils.noInternetDialog.isShowing());
        // Offline, only the no-internet dialog appears; OK dismisses it and no call screen is
        // started.
        assertNull(Wait.started(CallActivity.class.getName()));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        startNow.performClick();
        // Online, the call screen is started with call_data "ready_to_connect".
        assertEquals("ready_to_connect", Wait.started(CallActivity.class.getName()).getStringExtra("call_data"));
    }

    @Test
    public void settingsIconAndBackOnlineOpenTheirScreens() {
        MainActivity main = open(MainActivity.class, null);
        assertEquals(View.GONE, main.findViewById(R.id.btnStartNow).getVisibility()); // no gender yet

        // The settings icon starts the settings screen directly.
        main.findViewById(R.id.setting_act).performClick();
        assertNotNull(Wait.started(Setting_Activity.class.getName()));

        // Online, back starts ExitActivity for a result instead of finishing the main screen.
        main.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertFalse(main.isFinishing());
        shadowOf(main).receiveResult(exit.intent, Activity.RESULT_OK, new Intent()); // Yes on the exit screen
        // The main screen finishes only once the exit screen returns RESULT_OK.
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOfflineShowsTheExitDialog() {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The activity holds the dialog in a field, so the same instance is checked across all
        // three back presses.
        Dialog dialog = main.exitDialog;

        // Offline, back shows this dialog instead of starting ExitActivity.
        main.onBackPressed();
        assertTrue(dialog.isShowing());
        // No closes the dialog and keeps the main screen open.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Rate closes the dialog and opens the app's store page through a web URL view intent,
        // without finishing the screen.
        dialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                Wait.started(Intent.ACTION_VIEW).getDataString());

        main.onBackPressed();
        // Yes closes the dialog and finishes the main screen.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsShareRateHelpAndBack() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.setting_act).performClick();
        // The intent that the icon started is reused to open the settings screen, so it starts the
        // way the app starts it.
        Setting_Activity settings = open(Setting_Activity.class, Wait.started(Setting_Activity.class.getName()));

        settings.findViewById(R.id.share_app).performClick();
        // Share wraps an ACTION_SEND in a chooser, and the inner intent is read from EXTRA_INTENT.
        Intent share = Wait.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(settings.getString(R.string.download_more_from_link), share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.rate_us_app).performClick();
        // Rate on this screen uses a market: URI, unlike the web URL behind the exit dialog's rate
        // button.
        assertEquals("market://details?id=" + app.getPackageName(), Wait.started(Intent.ACTION_VIEW).getDataString());

        settings.findViewById(R.id.help).performClick();
        // Help is a chooser around a mailto SENDTO with the subject "Report" and a body that
        // includes the device model.
        Intent mail = Wait.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));

        settings.findViewById(R.id.back).performClick();
        // Back on the settings screen just finishes it.
        assertTrue(settings.isFinishing());
    }
}
