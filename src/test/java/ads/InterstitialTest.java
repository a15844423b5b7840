/*
 * Covers the interstitial cycle on Setting_Activity with the test unit id. A screen opened before
 * the load finishes shows no dialog, while one opened after it shows the "Ads is Loading" progress
 * dialog. That dialog is still up at 1.9 s and gone at 2.0 s, and a new ad object replaces the
 * shown one afterward. Constant_kye's unit id is restored, and its ad and loaded flag are cleared
 * in finally.
 */
package ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import c.c.b.c.a.m;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;
import com.ixlefen.freevideo.livevideochat.activities.Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Constant_kye.loadInterstitial loads the ad; a screen's showInterstitial
 * shows the 2 s "Ads is Loading" dialog only once it is loaded, then the ad; its close starts a new load.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void loadShowAfterDialogThenReload() {
        String unit = Constant_kye.interstitialAdUnitId;
        Constant_kye.interstitialAdUnitId = "unit-inter";
        MainActivity.analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Both stay null until built, so finally only destroys the screens that were actually
        // made.
        ActivityController<Setting_Activity> early = null, later = null;
        // Reset so the first screen finds no loaded ad.
        Constant_kye.interstitialLoaded = false;
        try {
            Constant_kye.loadInterstitial(RuntimeEnvironment.getApplication());
            m first = Constant_kye.interstitialAd;
            // Not loaded yet: the screen shows no dialog.
            early = Robolectric.buildActivity(Setting_Activity.class).setup();
            assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            // 600 ms of main-looper time is enough for the load started above to report loaded.
            idle(600);
            assertTrue(Constant_kye.interstitialLoaded);
            later = Robolectric.buildActivity(Setting_Activity.class).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
            assertEquals("Ads is Loading", shadowOf((AlertDialog) dialog).getTitle().toString());
            // 1900 ms in, the dialog must still show; the next 100 ms takes it to the 2 s mark.
            idle(1900);
            assertTrue(dialog.isShowing());
            assertTrue(first.a());
            idle(100);
            assertFalse(dialog.isShowing());
            assertFalse(first.a());
            // The shown ad closes, and a new one loads.
            idle(600);
            // 600 ms after the dialog closes, Constant_kye holds a different ad object, so the
            // reload has begun.
            assertNotSame(first, Constant_kye.interstitialAd);
            idle(600);
            // After another 600 ms the new ad has finished loading and has set the loaded flag
            // again.
            assertTrue(Constant_kye.interstitialAd.a());
            assertTrue(Constant_kye.interstitialLoaded);
        } finally {
            Constant_kye.interstitialAdUnitId = unit;
            Constant_kye.interstitialAd = null;
            Constant_kye.interstitialLoaded = false;
            if (early != null) early.pause().stop().destroy();
            if (later != null) later.pause().stop().destroy();
        }
    }
}
