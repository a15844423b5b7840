/*
 * Runs the settings screen. On creation it logs an event through MainActivity's static
 * FirebaseAnalytics, calls Constant_kye.showInterstitial and loads a native ad. The ad uses the
 * same one-way fallback between two networks as MainActivity, set by
 * Constant_kye.facebookNativeFirst. Buttons share the app through a chooser, go back, open this
 * package's store page, and start a feedback email that carries device details. Both loaders
 * follow the same steps as MainActivity's, but hand loaded AdMob ads to SettingNativeAdListener
 * and place the AdChoices view at ZERO_INDEX.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.c.a.c_2;
import c.c.b.c.a.d_2;
import c.c.b.c.a.e_2;
import c.c.b.c.a.w.j_2;
import c.c.b.c.b.k_2;
import c.c.b.c.e.a.bk2;
import c.c.b.c.e.a.eb;
import c.c.b.c.e.a.g5;
import c.c.b.c.e.a.jk2;
import c.c.b.c.e.a.pj2;
import c.c.b.c.e.a.yj2;
import c.c.b.c.e.a.zi2;
import app.callbacks.SettingNativeAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideochat.livechat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Setting_Activity extends AppCompatActivity {


    /**
     * Position where the AdChoices view goes into its container, so it comes before any other
     * child there.
     */
    public static final int ZERO_INDEX = 0;

    public FrameLayout tempBigLayout;
    public Space spaceView;

    public j_2 publisherAd;
    /**
     * Replaced on each loadFacebookNativeAd call and destroyed in onDestroy; onAdLoaded ignores
     * ads that are not this one.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout fbAdLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_acitivity);


        // Logs the stack frames at indexes 2, 3 and 4 of the current thread, as
        // MainActivity.onCreate does.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int r = 2; r < 5; r++) {
            Log.d(">>>>>>>.", r + " : " + stackTraceElements[r].toString());
        }
        Log.d(">>>>----", "seting activity start  --");
        Bundle bundle = new Bundle();
        bundle.putString("image_name", "name");
        // MainActivity.analytics must already be set by MainActivity.onCreate; if it is still
        // null, this line throws NullPointerException.
        MainActivity.analytics.logEvent("seting_activity_oncreat", bundle);

        // showInterstitial is called on every creation of this screen, before the ad area is set
        // up.
        Constant_kye.showInterstitial(this);

        tempBigLayout = findViewById(R.id.lytTempBig);
        // Same ad choice as MainActivity: shown only when isNetworkConnected returns true, with
        // facebookNativeFirst choosing the first network.
        if (com.app.common.util.AppUtils.isNetworkConnected(this)) {
            tempBigLayout.setVisibility(View.VISIBLE);
            if (Constant_kye.facebookNativeFirst) {
                loadFacebookNativeAd();
            } else {
                loadAdMobNativeAd();
            }
        } else {
            tempBigLayout.setVisibility(View.GONE);
        }

        // The spacer height is a fifth of SplashScreen.screenHeight; for example, 2400 gives 480
        // pixels.
        spaceView = findViewById(R.id.space);
        ViewGroup.LayoutParams param = spaceView.getLayoutParams();
        param.height = SplashScreen.screenHeight / 5;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spaceView.setLayoutParams(param);


        // Shares plain text holding download_more_from_link, with the app name as subject;
        // createChooser makes the user pick a target app each time.
        findViewById(R.id.share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.download_more_from_link));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
            }
        });

        // The on-screen back button goes through onBackPressed, so it behaves like the system back
        // key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.rate_us_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The running package name makes the store link, so the link always points at this
                // app's own listing.
                String packagename = getApplication().getPackageName();
                // A device without a store app has nothing to open the link with.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packagename)));
                } catch (ActivityNotFoundException e) {
                    Log.e("Setting_Activity", "No store app for " + packagename, e);
                }
            }
        });

        findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send Feedback email
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(getString(R.string.txt_mailto), getString(R.string.mainEmail), null));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_report));
                // Body starts with getDeviceInfo's text followed by two blank lines for the user's message.
                intent.putExtra(Intent.EXTRA_TEXT, com.app.common.util.AppUtils.getDeviceInfo(Setting_Activity.this) + "\n\n");
                startActivity(Intent.createChooser(intent, getString(R.string.txt_send_email)));
            }
        });
    }

    /**
     * Destroys the native ad, if one was created, before the activity itself is torn down.
     */
    @Override
    public void onDestroy() {
        // The native ad holds this screen through its listener and views.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same flow as MainActivity.loadFacebookNativeAd: a new NativeAd replaces the field, and only
     * the listener reacts to the result.
     */
    public final void loadFacebookNativeAd() {

        nativeAdContainer = findViewById(R.id.native_ad_container);

        nativeAd = new NativeAd(Setting_Activity.this, Constant_kye.carouselPlacementId);

        nativeAd.loadAd();

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the container is hidden and, when this network was tried first, the
                // AdMob native ad is tried instead.
                nativeAdContainer.setVisibility(View.GONE);
                if (Constant_kye.facebookNativeFirst) {
                    loadAdMobNativeAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                nativeAdContainer.setVisibility(View.VISIBLE);

                // Callbacks for an ad other than the current nativeAd are dropped, for example
                // after a newer load has replaced it.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Inflate Native Ad into Container
                nativeAd.unregisterView();

                // After unregisterView clears earlier bindings, the layout is inflated without
                // attaching it, so the container supplies its layout params, and is then added by
                // hand.
                fbAdLayout = (LinearLayout) LayoutInflater.from(Setting_Activity.this).inflate(R.layout.ads_native_fb, nativeAdContainer, false);
                nativeAdContainer.addView(fbAdLayout);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // Clearing the container first keeps a single AdChoices icon when onAdLoaded runs
                // more than once.
                AdOptionsView adOptionsView = new AdOptionsView(Setting_Activity.this, nativeAd, nativeAdContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, ZERO_INDEX);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = fbAdLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = fbAdLayout.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = fbAdLayout.findViewById(R.id.native_ad_media);

                // Media height is a fifth of SplashScreen.screenHeight, matching the spacer above.
                ViewGroup.LayoutParams param = nativeAdMedia.getLayoutParams();
                param.height = SplashScreen.screenHeight / 5;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                nativeAdMedia.setLayoutParams(param);


                TextView nativeAdSocialContext = fbAdLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = fbAdLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = fbAdLayout.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = fbAdLayout.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        fbAdLayout,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Builds the AdMob loader in the same order as MainActivity's, but hands loaded ads to
     * SettingNativeAdListener with fl_adplaceholder.
     */
    public final void loadAdMobNativeAd() {
        // Build the AdMob native ad loader by hand and request an ad
        String adUnitId = Constant_kye.nativeAdUnitId;
        k_2.p(this, "context cannot be null");
        pj2 clientApi = bk2.j.b;
        eb adapterFactory = new eb();
        Objects.requireNonNull(clientApi);
        jk2 adLoaderBuilder = new yj2(clientApi, this, adUnitId, adapterFactory).b(this, false);

        FrameLayout placeholder = findViewById(R.id.fl_adplaceholder);

        SettingNativeAdListener nativeAdListener = new SettingNativeAdListener(this, placeholder);
        // Each step catches RemoteException separately, so a failed listener step still lets the
        // loader be built.
        try {
            adLoaderBuilder.t1(new g5(nativeAdListener));
        } catch (RemoteException e) {
            k_2.T2("Failed to add google native ad listener", e);
        }
        c_2 adListener = new c_2() {
            @Override
            public final void u(int errorCode) {
                // Logs the error code, hides the placeholder and, when AdMob was tried first, falls
                // back to the Facebook native ad.
                Log.i("gg--", "onAdFailedToLoad--" + errorCode);
                placeholder.setVisibility(View.GONE);
                if (!Constant_kye.facebookNativeFirst) {
                    loadFacebookNativeAd();
                }
            }
        };
        try {
            adLoaderBuilder.q1(new zi2(adListener));
        } catch (RemoteException e) {
            k_2.T2("Failed to set AdListener.", e);
        }
        d_2 adLoader;
        try {
            // A RemoteException here leaves adLoader null, and the check below then sends no
            // request.
            adLoader = new d_2(this, adLoaderBuilder.u2());
        } catch (RemoteException e) {
            k_2.O2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Sends a single request built by e_2.a_2's a().
        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }
    }

}
