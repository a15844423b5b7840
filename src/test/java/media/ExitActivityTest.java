/*
 * Tests the exit screen built from one more-apps entry placed in SplashScreen.moreAppData. The
 * open helper sets that list and screenHeight before setup, then idles the main looper. The first
 * test checks the row's name and waits for the icon loaded from the local HTTP address to replace
 * the placeholder. It then follows a card tap, an install tap when no activity can handle it, and
 * Yes. The second test checks No.
 */
package media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.moreapp.ui.MoreAppAdapter;

import com.ixlefen.freevideo.livevideochat.activities.ExitActivity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;
import com.ixlefen.freevideochat.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import support.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Exit screen's more-apps rows with their served icons; tap, Yes and No. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    static ActivityController<ExitActivity> open() {
        MoreAppList.MoreAppData app = new MoreAppList.MoreAppData();
        app.name = "Red App";
        app.icon = "http://127.0.0.1:5400/icons/red.png"; // stand-in HTTP server, a red PNG
        app.packageName = "com.example.redapp";
        SplashScreen.moreAppData = new ArrayList<>();
        SplashScreen.moreAppData.add(app);
        // The statics are set before setup, which is when the screen is built.
        SplashScreen.screenHeight = 1920;
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class).setup();
        // Running posted work lays out the list, so the row for position 0 exists when the tests
        // look for it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void rowShowsNameAndIcon_tapOpensMarket_yesReturnsOk() throws Exception {
        ActivityController<ExitActivity> controller = open();
        ExitActivity activity = controller.get();
        MoreAppAdapter.AppViewHolder row = (MoreAppAdapter.AppViewHolder)
                activity.moreAppRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Red App", row.nameText.getText().toString());

        // the placeholder is teal; the served icon is red
        int[] pixel = new int[1];
        Wait.until("icon", () -> {
            Bitmap icon = ((BitmapDrawable) row.icon.getDrawable()).getBitmap();
            return Color.red(pixel[0] = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)) >= 200;
        });
        // Beyond the red threshold used in the wait, green and blue must both be below 50, so the
        // pixel is plainly red.
        assertTrue("icon loaded", Color.red(pixel[0]) > 200 && Color.green(pixel[0]) < 50 && Color.blue(pixel[0]) < 50);

        row.card.performClick();
        // The tap starts a market URI built from the entry's package name.
        assertEquals("market://details?id=com.example.redapp",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // a device without a store app: the tap opens nothing and the screen stays
        shadowOf(activity.getApplication()).checkActivities(true);
        row.installButton.performClick();
        // The screen starts nothing and stays open, so the failure is handled.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
        // Yes finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        controller.destroy();
    }

    @Test
    public void noGoesBack() {
        ActivityController<ExitActivity> controller = open();
        controller.get().findViewById(R.id.btn_no).performClick();
        assertTrue(controller.get().isFinishing());
        // No finishes the screen with RESULT_CANCELED, which tells the caller to stay.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        controller.destroy();
    }
}
