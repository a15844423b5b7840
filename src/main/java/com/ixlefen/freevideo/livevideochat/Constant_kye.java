/*
 * Holds the ad unit ids and static flags that AppOpenManager reads, and manages one static
 * interstitial object. loadInterstitial builds that object and attaches a listener whose callbacks
 * set interstitialLoaded and reload after use. showInterstitial shows a progress dialog for two
 * seconds and then presents the object if its a() check still passes.
 */
package com.ixlefen.freevideo.livevideochat;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import c.c.b.c.a.c_2;
import c.c.b.c.a.e_2;
import c.c.b.c.a.m;

public class Constant_kye {

    /**
     * AppOpenManager overwrites this on every process ON_PAUSE with the value of
     * interstitialLoaded; its onStart presents only when this is false.
     */
    public static boolean showAds=true;
    /**
     * Set true by the listener's I() and false by its n(); AppOpenManager reads it at each
     * ON_PAUSE.
     */
    public static boolean interstitialLoaded = false;

    public static String carouselPlacementId = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID--";

    // Google AdMob App Open ID
    public static String appOpenAdUnitId = "ca-app-pub-0000000000000000/1111111111--";
    public static String nativeAdUnitId = "ca-app-pub-0000000000000000/2222222222--";
    public static String exitNativeAdUnitId = "ca-app-pub-0000000000000000/2222222222--";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/3333333333--";

    public static String splashInterstitialAdUnitId = "ca-app-pub-0000000000000000/3333333333--";

    public static String adVariant = "2";
    public static boolean facebookNativeFirst = false;


    /**
     * Only one instance exists at a time; each loadInterstitial call replaces it, including the
     * reload triggered from n().
     */
    public static m interstitialAd;

    public static void loadInterstitial(final Context context){
        Log.e("fi----", "google_nativekkk---");
        interstitialAd=new m(context);
        interstitialAd.d(interstitialAdUnitId);
        e_2 request = new e_2.a_2().a();
        interstitialAd.b(request);
        interstitialAd.c(new c_2() {
            @Override
            public void G() {
                Log.e(">>>>>----", "googleinter onAdLoaded  ---");
            }

            @Override
            public void I() {

                Constant_kye.interstitialLoaded = true;
            }

            @Override
            public void n() {
                Constant_kye.interstitialLoaded = false;
                // The reload reuses the same context and swaps the static field, so the next
                // showInterstitial sees a new object.
                loadInterstitial(context);
            }

            @Override
            public void u(int errorCode) {
                Log.e(">>>>>----", "googleinter error code ---"+errorCode);
            }
        });
    }

    public static void showInterstitial(final Context context){
        Log.d("i----", "req");

        if(interstitialAd != null) {
            if(interstitialAd.a()) {
                Log.d("i----", "req");
                final ProgressDialog progressDialog;
                progressDialog = ProgressDialog.show(context, "Ads is Loading", "Please wait...",
                        true);

                // new Handler() binds to the calling thread's Looper, so showInterstitial must run
                // on a thread that has one; the dialog stays up for 2000 ms before this runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                // Wrapped because the dialog's window may be gone by the end of
                                // the delay; a failure is only printed.
                                progressDialog.dismiss();
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                        // Checked again because the static object can be replaced during the
                        // two-second delay.
                        if(interstitialAd != null) {
                            if(interstitialAd.a()) {
                                interstitialAd.f();
                            }
                        }
                    }
                }, 2000);

            }
        }
    }

    public static String pendingTag = "";

    // The host of the signalling, guide, more-apps and remote-config servers (JVM property server.host).
    public static String serverHost = System.getProperty("server.host", "203.0.113.10");
}
