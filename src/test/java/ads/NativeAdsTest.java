/*
 * Opens the Main, Setting, post-call and Exit screens with chosen Constant_kye native-ad settings
 * and reports which network's title view got text: native_ad_title for Audience Network,
 * ad_headline for AdMob. A case that breaks one network's id expects the text to move to the other
 * one. The last case breaks both ids and counts each network's log entries to show that neither is
 * asked twice. Constant_kye's ids and flag are saved first and restored in finally.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;
import com.ixlefen.freevideo.livevideochat.activities.ExitActivity;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;
import com.ixlefen.freevideo.livevideochat.activities.Setting_Activity;
import com.ixlefen.freevideochat.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native ad area of Main, post-call, Exit and Settings: the network named by
 * Constant_kye's native flag first (Audience Network when true, AdMob when false), the other after
 * a failure (an empty or "null" id).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /** Opens screen with the native flag, the Audience Network placement and the AdMob unit; returns the ad texts shown. */
    static String[] shown(Class<? extends Activity> screen, boolean fbFirst, String placement, String unit) {
        // The same unit goes to both the main and the exit native ids, so whichever one the screen
        // reads gets it.
        Constant_kye.facebookNativeFirst = fbFirst;
        Constant_kye.carouselPlacementId = placement;
        Constant_kye.nativeAdUnitId = unit;
        Constant_kye.exitNativeAdUnitId = unit;
        // The L makes call_duration a long extra; as an int it would be stored with a different
        // type under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("call_duration", 65000L);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        try {
            // 1.2 s of main-looper time lets the ad callbacks fill the views before they are read.
            shadowOf(Looper.getMainLooper()).idleFor(1200, TimeUnit.MILLISECONDS);
            // A view is null when the screen never inflated that network's layout, and the helper
            // returns null for it.
            TextView fb = controller.get().findViewById(R.id.native_ad_title);
            TextView google = controller.get().findViewById(R.id.ad_headline);
            return new String[] {fb == null ? null : fb.getText().toString(), google == null ? null : google.getText().toString()};
        } finally {
            // The screen is destroyed even if a lookup throws, so each call leaves no activity
            // running.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstNetworkByFlagOtherAfterFailure() {
        String[] ids = {Constant_kye.carouselPlacementId, Constant_kye.nativeAdUnitId, Constant_kye.exitNativeAdUnitId};
        boolean flag = Constant_kye.facebookNativeFirst;
        MainActivity.analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Flag true with both ids set: only Audience Network fills, so AdMob is never tried.
            String[] main = shown(MainActivity.class, true, "fb-main", "unit-main");
            assertEquals("Test ad fb-main", main[0]);
            assertNull(main[1]);
            String[] settings = shown(Setting_Activity.class, false, "fb-settings", "unit-settings");
            assertNull(settings[0]);
            assertEquals("Test ad unit-settings", settings[1]);
            // Flag false with the unit "null": AdMob fails first, then Audience Network fills with
            // fb-post.
            String[] postCall = shown(Connecting_call_Activity.class, false, "fb-post", "null");
            assertEquals("Test ad fb-post", postCall[0]);
            assertNull(postCall[1]);
            // Flag true with an empty placement: Audience Network fails first, then AdMob fills
            // with unit-exit.
            String[] exit = shown(ExitActivity.class, true, "", "unit-exit");
            assertNull(exit[0]);
            assertEquals("Test ad unit-exit", exit[1]);

            // both networks failing: each is asked once, and the second failure ends it
            ShadowLog.clear();
            shown(Setting_Activity.class, false, "", "null");
            // Three more seconds after the screen closes give any retry time to show up in the
            // log.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            // Exactly one entry under each tag means that each network was asked once and that no
            // retry followed the second failure.
            assertEquals(1, ShadowLog.getLogsForTag("gg--").size());
            assertEquals(1, ShadowLog.getLogsForTag("AudienceNetwork").size());
        } finally {
            // The ids go back in the same order they were saved in the array.
            Constant_kye.carouselPlacementId = ids[0];
            Constant_kye.nativeAdUnitId = ids[1];
            Constant_kye.exitNativeAdUnitId = ids[2];
            Constant_kye.facebookNativeFirst = flag;
        }
    }
}
