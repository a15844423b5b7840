/*
 * Keeps one ad object for Constant_kye.appOpenAdUnitId in the static appOpenAd and presents it on
 * the tracked activity when the process-wide lifecycle reaches ON_START. The constructor registers
 * the instance for activity callbacks, which keep currentActivity up to date, and as an observer
 * of ProcessLifecycleOwner, which drives onPause and onStart. onPause copies
 * Constant_kye.interstitialLoaded into Constant_kye.showAds, and onStart presents only when that
 * flag is false. After a presented ad calls back through its content callback's a(), appOpenAd is
 * cleared and loadAd requests the next one.
 */
package com.ixlefen.freevideo.livevideochat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.c.b.c.a.e_2;
import c.c.b.c.a.l_2;
import c.c.b.c.a.n;
import c.c.b.c.a.u.a_2;
import c.c.b.c.b.k_2;
import c.c.b.c.e.a.bk2;
import c.c.b.c.e.a.dj2;
import c.c.b.c.e.a.eb;
import c.c.b.c.e.a.em2;
import c.c.b.c.e.a.ff2;
import c.c.b.c.e.a.fj2;
import c.c.b.c.e.a.hf2;
import c.c.b.c.e.a.oj2;
import c.c.b.c.e.a.pj2;
import c.c.b.c.e.a.qf2;
import c.c.b.c.e.a.rk2;
import c.c.b.c.e.a.uj2;

import com.ixlefen.freevideo.livevideochat.callmanager.Strange_Connect;

import java.util.Objects;

/**
 * Tracks the current activity through activity callbacks, and gets onPause, onResume and onStart
 * through the OnLifecycleEvent-annotated methods.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the nested load callback, the anonymous content callback and onStart all share
     * it; null means nothing is held, which is the only case in which loadAd issues a request.
     */
    public static a_2 appOpenAd;
    public a_2.a_3 loadCallback;
    /**
     * Set true by the content callback's b() and false by its a(); onStart skips presenting while
     * it is true, so a second ON_START during a showing ad does nothing.
     */
    public static boolean isShowingAd;


    /** Callback that receives the result of loading the app open ad. */
    public class AppOpenAdLoadCallback extends a_2.a_3 {

        @Override
        public void a(n loadAdError) {
            Log.e("llll____","loadAdError :::: "+loadAdError.b);
        }

        @Override
        public void b(a_2 ad) {
            Log.e("llll............", "onAppOpenAdLoaded: ");
            // Until this runs, every loadAd call still sees null and issues another request; once
            // it runs, the next ON_START finds a non-null ad.
            appOpenAd = ad;
        }
    }


    /**
     * Written on every activity start and resume and cleared on any destroy; onStart passes
     * whatever it holds at that moment, which can be null after the last destroy.
     */
    public Activity currentActivity;

    public final Strange_Connect application;

    public AppOpenManager(Strange_Connect application) {
        Log.e("llll____Final", "111...AppOpenManager: " );
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports the app as a whole, so onStart and onPause fire on
        // foreground and background transitions rather than for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAd() {
        Log.e("llll.....",  "........appOpenAd ::: "+appOpenAd);
        // This null guard makes the unconditional loadAd at the end of onStart a no-op while an ad
        // is held, so it never replaces an unused ad.
        if (appOpenAd == null) {
            loadCallback = new AppOpenAdLoadCallback();
            e_2 request = new e_2.a_2().a();
            Strange_Connect context = this.application;
            String adUnitId = Constant_kye.appOpenAdUnitId;
            a_2.a_3 callback = loadCallback;
            k_2.p(context, "Context cannot be null.");
            k_2.p(adUnitId, "adUnitId cannot be null.");
            k_2.p(request, "AdRequest cannot be null.");
            em2 requestParcel = request.a;
            eb adapterCreator = new eb();
            try {
                // lets the compiler accept the RemoteException handler
                if (false) {
                    throw (RemoteException) null;
                }
                fj2 adSize = fj2.E();
                pj2 clientFactory = bk2.j.b;
                Objects.requireNonNull(clientFactory);
                rk2 adManager = (rk2) new uj2(clientFactory, context, adSize, adUnitId, adapterCreator).b(context, false);
                adManager.G4(new oj2(1));
                adManager.Q2(new ff2(callback));
                adManager.A3(dj2.a(context, requestParcel));
            } catch (RemoteException exception) {
                k_2.X2("#007 Could not call remote method.", exception);
            }

        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even when another activity is current; it is
        // set again on the next start or resume.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        Log.e("llll...App_onstart","onPause...ads_load ::: "+Constant_kye.interstitialLoaded);
        // The net effect is showAds = interstitialLoaded: true at pause means onStart will not
        // present the held ad on return.
        if (!Constant_kye.interstitialLoaded){
            Constant_kye.showAds = false;
        }else {
            Constant_kye.showAds = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        Log.e("llll...App_onstart","onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("llll.....",  "...onStart......::: "+isShowingAd);
        Log.e("llll.....",  "...onStart......appOpenAd ::: "+appOpenAd);

       if (!isShowingAd && appOpenAd != null){
           Log.e("llll=======AppOpen", "Will show ad.");
           // Example: interstitialLoaded was false at the last ON_PAUSE, so showAds is false and
           // the ad is presented; had it been true, the ad stays in appOpenAd for a later
           // ON_START.
           if (!Constant_kye.showAds){
               a_2 ad = appOpenAd;
               Activity activity = currentActivity;
               l_2 contentCallback = new l_2() {
                   @Override
                   public void b() {
                       isShowingAd = true;
                   }

                   @Override
                   public void a() {
                       // The used ad is dropped and the next one requested.
                       appOpenAd = null;
                       isShowingAd = false;
                       loadAd();
                   }
               };
               qf2 adImpl = (qf2) ad;
               Objects.requireNonNull(adImpl);
               try {
                   // lets the compiler accept the RemoteException handler
                   if (false) {
                       throw (RemoteException) null;
                   }
                   adImpl.a.r4(new c.c.b.c.c.b_2<>(activity), new hf2(contentCallback));
               } catch (RemoteException exception) {
                   k_2.X2("#007 Could not call remote method.", exception);
               }
           }
            Log.e("llll..App_onstart","onStart");

        }
        Log.e("llll=======AppOpen", "Can not show ad.");

        // Runs on every ON_START, whether or not an ad was presented or could be presented.
        loadAd();
       Log.e("llll...App_onstart","onStart");
    }

}
