/*
 * Takes Ma_inActivi_ty through a first start, a trip to the background and a return under
 * Robolectric. Through AppOpenManager's static fields and its log tag, it checks that the first
 * start loads an ad, that pausing copies interstitialLoaded into showAds, that the return shows
 * the held ad, and that a new ad replaces it once dismissed. The finally block removes the manager
 * as observer and clears the static ad, so later tests do not see this one's manager or ad.
 */
package ads;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ixlefen.freevideo.livevideochat.AppOpenManager;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.Ma_inActivi_ty;
import com.ixlefen.freevideo.livevideochat.callmanager.Strange_Connect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app-open ad: the process lifecycle's events reach AppOpenManager's handlers through
 * AppOpenManager_LifecycleAdapter, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerLifecycleTest {

    /**
     * Looks for an exact match among the entries logged under AppOpenManager's tag.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("llll=======AppOpen")) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }

    @Test
    public void onStartRunsWhenAppComesToForeground() {
        // The process lifecycle owner has to exist before the manager is built, since the manager
        // is later removed from it as an observer.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Cleared up front so the first assertion cannot pass on an ad left by an earlier test.
        AppOpenManager.appOpenAd = null;
        AppOpenManager manager = new AppOpenManager((Strange_Connect) RuntimeEnvironment.getApplication());
        ActivityController<Ma_inActivi_ty> screen = Robolectric.buildActivity(Ma_inActivi_ty.class);
        try {
            assertNull(AppOpenManager.appOpenAd);
            // First start: onStart has no ad to show and loads one.
            screen.setup();
            // Moves the main looper's clock 5 s ahead and runs everything posted in that span, so
            // the load can finish before it is checked.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            assertNotNull(AppOpenManager.appOpenAd);
            assertFalse(logged("Will show ad."));

            // To the background: onPause copies interstitialLoaded into showAds.
            Constant_kye.interstitialLoaded = false;
            Constant_kye.showAds = true;
            screen.pause().stop();
            // ProcessLifecycleOwner holds back its pause and stop events by a short delay, so 1 s
            // of idling is needed before showAds can have changed.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertFalse(Constant_kye.showAds);

            // Back to the foreground: onStart shows the held ad.
            c.c.b.c.a.u.a_2 shown = AppOpenManager.appOpenAd;
            screen.start().resume();
            // The start and resume events are sent without delay, so running only the tasks due
            // now is enough.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(logged("Will show ad."));
            assertTrue(AppOpenManager.isShowingAd);

            // Dismissed: the used ad is dropped and another loaded for the next start.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            // Another 5 s lets the shown ad be dismissed and the next load finish.
            assertFalse(AppOpenManager.isShowingAd);
            assertNotNull(AppOpenManager.appOpenAd);
            // A new object, not the shown ad kept, proves that a fresh load took place.
            assertNotSame(shown, AppOpenManager.appOpenAd);
        } finally {
            // The screen is torn down even when an assertion fails, so no activity outlives the
            // test.
            screen.pause().stop().destroy();
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
            AppOpenManager.appOpenAd = null;
        }
    }
}
