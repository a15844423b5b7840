/*
 * Tests how the splash screen's remote config reaches the static fields of Constant_kye. Before
 * each test, the mapped fields and facebookNativeFirst are read by reflection and saved, and after
 * each test they are written back. SplashScreen.interstitialAd is cleared on both sides, so no
 * test sees another's values. Two tests launch the real splash, once against the server's
 * properties file and once with an unreachable host. The third test calls
 * RemoteConfigFetchListener directly through the fetched helper, giving it chosen fetch times.
 */
package ads;

import android.os.Looper;

import app.callbacks.RemoteConfigFetchListener;
import c.c.b.c.b.k_2;
import c.c.d.r.n.f_2;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import support.Wait;

import java.io.FileReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash fetches and activates remote config into Constant_kye; activation and true/false rules. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Each row pairs a remote-config key (index 0) with the Constant_kye field it fills (index 1).
     * Saving, restoring and the server comparison all walk this table, so a row added here is
     * covered by all three.
     */
    static final String[][] KEYS = {{"fb_native", "carouselPlacementId"}, {"google_native", "nativeAdUnitId"},
        {"google_native_exite", "exitNativeAdUnitId"}, {"google_inter_splash", "splashInterstitialAdUnitId"},
        {"google_inter", "interstitialAdUnitId"}, {"open_app_ads", "appOpenAdUnitId"}, {"random", "adVariant"}};
    /**
     * Holds field name to value as it was before the test; facebookNativeFirst is added by hand
     * because no KEYS row names it.
     */
    final Map<String, Object> saved = new HashMap<>();

    @Before
    public void save() throws Exception {
        // getField finds only public fields, and get(null) reads the static value.
        for (String[] k : KEYS) saved.put(k[1], Constant_kye.class.getField(k[1]).get(null));
        saved.put("facebookNativeFirst", Constant_kye.facebookNativeFirst);
        SplashScreen.interstitialAd = null;
    }

    @After
    public void restore() throws Exception {
        // Writes back every saved entry, facebookNativeFirst included, even when the test failed.
        for (Map.Entry<String, Object> e : saved.entrySet()) Constant_kye.class.getField(e.getKey()).set(null, e.getValue());
        SplashScreen.interstitialAd = null;
    }

    @Test
    public void splashAppliesServerValues() throws Exception {
        Properties server = new Properties();
        // The path is resolved against the working directory the tests run from.
        try (FileReader r = new FileReader("stubs/server/data/remote-config.properties")) {
            server.load(r);
        }
        // Starts from true so that the assertFalse below proves the splash wrote the field.
        Constant_kye.facebookNativeFirst = true;
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        try {
            // The test waits for the interstitial to be set and checks the config values only
            // afterwards.
            Wait.until("interstitial", () -> SplashScreen.interstitialAd != null);
            // The assertion message is the key, so a failure names the remote-config entry that
            // differs.
            for (String[] k : KEYS) assertEquals(k[0], server.getProperty(k[0]), Constant_kye.class.getField(k[1]).get(null));
            assertEquals("3", Constant_kye.adVariant);
            assertFalse(Constant_kye.facebookNativeFirst);
            c.c.d.r.d_2 config = splash.get().remoteConfig;
            assertEquals(config.c_4.c().c, config.d.c().c);
            // The splash interstitial loads with google_inter_splash.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertTrue(SplashScreen.interstitialAd.a());
        } finally {
            // Runs even on failure, so the activity never outlives its test.
            splash.pause().stop().destroy();
        }
    }

    @Test
    public void serverDownLeavesValues() throws Exception {
        String host = Constant_kye.serverHost;
        // Points the fetch at a host with no server, so the fetch fails.
        Constant_kye.serverHost = "127.0.0.2";
        // Sets a known value that the failed fetch must leave unchanged.
        Constant_kye.adVariant = "2";
        ActivityController<SplashScreen> splash = null;
        try {
            splash = Robolectric.buildActivity(SplashScreen.class).setup();
            // The splash logs "error---" under this tag on the failure path; waiting for it makes
            // sure the fetch has finished before the checks.
            Wait.until("error log", () -> ShadowLog.getLogsForTag(">>>>----").stream().anyMatch(l -> l.msg.equals("error---")));
            assertEquals("2", Constant_kye.adVariant);
            assertNull(SplashScreen.interstitialAd);
        } finally {
            // Restores the host before teardown, so later tests reach the real server.
            Constant_kye.serverHost = host;
            if (splash != null) splash.pause().stop().destroy();
        }
    }

    /**
     * Starts at 1000 so that nativeBool's fetch times (1001, 1002, ...) never repeat each other or
     * the times 1 and 2 used earlier, and every one of those fetches is applied.
     */
    long time = 1000;

    /** Runs the listener after a fetch of values, with defaults as the default values. */
    void fetched(SplashScreen splash, Date fetchTime, JSONObject values, JSONObject defaults) {
        splash.remoteConfig.c_4.c_4 = k_2.I(new f_2(values, fetchTime));
        splash.remoteConfig.g.b.c_4 = k_2.I(defaults == null ? null : new f_2(defaults, new Date(1)));
        new RemoteConfigFetchListener(splash).a(k_2.I(null));
    }

    void nativeBool(SplashScreen splash, String active, String byDefault, boolean expected) throws Exception {
        // Starts from the opposite of the expected value, so a pass proves the listener wrote the
        // field.
        Constant_kye.facebookNativeFirst = !expected;
        JSONObject values = new JSONObject();
        // A null active value leaves native_bool out of the fetched values altogether.
        if (active != null) values.put("native_bool", active);
        // Pre-incrementing time gives each call a new fetch time; the message "active/byDefault"
        // identifies the failing case.
        fetched(splash, new Date(++time), values, byDefault == null ? null : new JSONObject().put("native_bool", byDefault));
        assertEquals(active + "/" + byDefault, expected, Constant_kye.facebookNativeFirst);
    }

    @Test
    public void activationAndBooleanRules() throws Exception {
        // get() without setup creates the activity without running its lifecycle, so the splash
        // starts no fetch of its own.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        splash.remoteConfig = c.c.d.c_2.b().d.a(c.c.d.r.l_2.class).c();
        // Activation: values fetched at a new time replace the active ones; the same fetch time does not.
        fetched(splash, new Date(1), new JSONObject().put("random", "5"), null);
        // Fetch time 1 is the first seen, so its "5" becomes active.
        assertEquals("5", Constant_kye.adVariant);
        fetched(splash, new Date(1), new JSONObject().put("random", "6"), null);
        // A second fetch at the same time 1 is not applied: "6" is ignored and "5" stays.
        assertEquals("5", Constant_kye.adVariant);
        fetched(splash, new Date(2), new JSONObject().put("random", "7"), null);
        // Fetch time 2 is newer, so "7" replaces "5".
        assertEquals("7", Constant_kye.adVariant);
        // native_bool: the active value decides when it reads as true or false, else the default does.
        nativeBool(splash, "Yes", "0", true);
        // "off" reads as false and wins over the default "1".
        nativeBool(splash, "off", "1", false);
        // "maybe" is neither true nor false, so the default "1" decides, giving true.
        nativeBool(splash, "maybe", "1", true);
        // When neither value reads as a boolean, the result is false.
        nativeBool(splash, "maybe", "maybe", false);
        // When the key is absent from both, the result is also false.
        nativeBool(splash, null, null, false);
    }
}
