/*
 * Completion handler for a remote config task i_2. When task.n() is true it activates the fetched
 * values if they differ from the active ones and copies seven string keys into static Constant_kye
 * fields. It also derives facebookNativeFirst from native_bool and builds a new static
 * interstitial for the splash screen wired to SplashAdListener. When n() is false it only logs.
 */
package app.callbacks;

import android.util.Log;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;

import c.c.b.c.h.d_2;
import c.c.b.c.h.i_2;

public class RemoteConfigFetchListener implements d_2<Void> {
    public final SplashScreen splashScreen;

    public RemoteConfigFetchListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void a(i_2<Void> task) {
        if (task.n()) {
            // Activate the fetched config if it differs from the active one
            c.c.d.r.d_2 remoteConfig = splashScreen.remoteConfig;
            c.c.d.r.n.f_2 fetched = remoteConfig.c_4.c();
            // Starts true, so native_bool keeps true unless a branch below sets it false.
            boolean nativeBool = true;
            if (fetched != null) {
                c.c.d.r.n.f_2 active = remoteConfig.d.c();
                // Fetched and active sets are compared by their c field; a missing active set
                // counts as different.
                if (active == null || !fetched.c.equals(active.c)) {
                    c.c.d.r.n.e_2 activeCache = remoteConfig.d;
                    // c_4 on the active cache is replaced under the cache's own lock; then
                    // e(fetched, false) is called and chained with e(remoteConfig.b, ...) holding
                    // remoteConfig.
                    synchronized (activeCache) {
                        activeCache.c_4 = c.c.b.c.b.k_2.I(fetched);
                    }
                    activeCache.e(fetched, false).e(remoteConfig.b, new c.c.d.r.a_2(remoteConfig));
                }
            }
            // Appending "" turns a null result into the text "null". Keys do not map to fields by
            // name; for example, random is stored in adVariant.
            Constant_kye.carouselPlacementId = splashScreen.remoteConfig.a("fb_native") + "";
            Constant_kye.nativeAdUnitId = splashScreen.remoteConfig.a("google_native") + "";
            Constant_kye.exitNativeAdUnitId = splashScreen.remoteConfig.a("google_native_exite") + "";
            Constant_kye.splashInterstitialAdUnitId = splashScreen.remoteConfig.a("google_inter_splash") + "";
            Constant_kye.interstitialAdUnitId = splashScreen.remoteConfig.a("google_inter") + "";
            Constant_kye.appOpenAdUnitId = splashScreen.remoteConfig.a("open_app_ads") + "";
            Constant_kye.adVariant = splashScreen.remoteConfig.a("random") + "";
            // Read "native_bool" from the active values, falling back to the defaults
            c.c.d.r.n.l_2 getHandler = splashScreen.remoteConfig.g;
            String activeValue = c.c.d.r.n.l_2.a(getHandler.a, "native_bool");
            // The labeled block lets a decision leave early with break readBool and skip the
            // default lookup.
            readBool:
            {
                // An active value matching pattern c keeps true and one matching d sets false; a
                // null or unmatched active value falls through to the defaults.
                if (activeValue != null) {
                    if (c.c.d.r.n.l_2.c.matcher(activeValue).matches()) {
                        break readBool;
                    }
                    if (c.c.d.r.n.l_2.d.matcher(activeValue).matches()) {
                        nativeBool = false;
                        break readBool;
                    }
                }
                // Among defaults only a match on c keeps true. A default matching neither pattern,
                // or no default at all, also calls l_2.b with the key and "Boolean" and yields
                // false. Example: a null active value with a default matching d gives false
                // without that call.
                String defaultValue = c.c.d.r.n.l_2.a(getHandler.b, "native_bool");
                if (defaultValue != null) {
                    if (!c.c.d.r.n.l_2.c.matcher(defaultValue).matches()) {
                        if (!c.c.d.r.n.l_2.d.matcher(defaultValue).matches()) {
                            c.c.d.r.n.l_2.b("native_bool", "Boolean");
                        }
                        nativeBool = false;
                    }
                } else {
                    c.c.d.r.n.l_2.b("native_bool", "Boolean");
                    nativeBool = false;
                }
            }
            Constant_kye.facebookNativeFirst = nativeBool;
            Log.d(">>>>", " fb_native-- " + Constant_kye.carouselPlacementId);
            Log.d(">>>>", " google_native-- " + Constant_kye.nativeAdUnitId);
            Log.d(">>>>", " google_inter_splash-- " + Constant_kye.splashInterstitialAdUnitId);
            Log.d(">>>>", " google_inter-- " + Constant_kye.interstitialAdUnitId);
            Log.d(">>>>", " random-- " + Constant_kye.adVariant);
            Log.d(">>>>", " native_bool-- " + Constant_kye.facebookNativeFirst);
            Log.e("fi----", "google_nativekkk---");
            // Each successful fetch replaces the static interstitial. It loads with the
            // google_inter_splash value held in splashInterstitialAdUnitId.
            SplashScreen.interstitialAd = new c.c.b.c.a.m(splashScreen);
            SplashScreen.interstitialAd.d(Constant_kye.splashInterstitialAdUnitId);
            SplashScreen.interstitialAd.b(new c.c.b.c.a.e_2.a_2().a());
            SplashScreen.interstitialAd.c(new SplashAdListener(splashScreen));
        } else {
            Log.e(">>>>----", "error---");
        }
    }
}
