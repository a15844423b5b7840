/*
 * Shows the exit prompt: an interstitial, a grid of other apps from SplashScreen.moreAppData, one
 * native ad, and Yes, No and Rate buttons. Yes returns RESULT_OK to the caller and finishes; No
 * goes through onBackPressed; Rate opens this app's Google Play page and leaves the screen open.
 * Ad loading uses the same two-source fallback as the after-call screen, but with
 * exitNativeAdUnitId and ExitNativeAdListener. The nativeAd field is shared by loadNativeAd, the
 * loaded-ad check, inflateAd and onDestroy.
 */
package com.ixlefen.freevideo.livevideochat.activities;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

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
import app.callbacks.ExitNativeAdListener;
import app.moreapp.ui.MoreAppAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideochat.livechat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExitActivity extends AppCompatActivity  {

    public RecyclerView moreAppRecyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public TextView moreAppText;
    public j_2 publisherAd;
    public NativeAd nativeAd;
    public LinearLayout adView;
    /**
     * Wraps the ad area; onCreate shows it only when the network is connected.
     */
    public FrameLayout tempBigLayout;

    public NativeAdLayout nativeAdContainer;
    public static final int defaultIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // Debug-logs stack frames at indexes 2 to 4; a stack of fewer than five frames would throw
        // ArrayIndexOutOfBoundsException.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>.", i + " : " + stackTraceElements[i].toString());
        }
        // Fills the shared static instance if no earlier screen has done so, because the logEvent
        // call below needs it.
        if (MainActivity.analytics == null) {
            // Obtain the FirebaseAnalytics instance.
            MainActivity.analytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle bundle = new Bundle();
        // Logged on every creation, including re-creation after a configuration change, with an
        // empty Bundle.
        MainActivity.analytics.logEvent("exite_activity_oncreat",bundle);

        // Called on every onCreate, unlike the after-call screen, which draws a random number
        // first.
        Constant_kye.showInterstitial(this);
        moreAppText = findViewById(R.id.moreAppText);
        moreAppRecyclerView = findViewById(R.id.moreApp_recyclerView);

        // Any exception here, such as moreAppData being null, only hides the heading, the same as
        // an empty list.
        try {
            if (!SplashScreen.moreAppData.isEmpty()) {
                // Three columns, vertical.
                layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                moreAppRecyclerView.setLayoutManager(layoutManager);
                moreAppRecyclerView.setAdapter(new MoreAppAdapter(this, SplashScreen.moreAppData));
            } else {
                moreAppText.setVisibility(View.GONE);
            }
        }catch (Exception e){
            moreAppText.setVisibility(View.GONE);
        }

        tempBigLayout = findViewById(R.id.lytTempBig);
        // When offline, the ad area is hidden and no ad source is requested.
        if (com.app.common.util.AppUtils.isNetworkConnected(this)){
            tempBigLayout.setVisibility(View.VISIBLE);
            // facebookNativeFirst only picks which source is tried first. A failure of the first
            // source starts the other; a failure of that one ends it.
            if (Constant_kye.facebookNativeFirst){
                loadNativeAd();
            }else {
                loadGoogleAd();
            }
        }else {
            tempBigLayout.setVisibility(View.GONE);
        }
        Space spacer = findViewById(R.id.space);
        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
        // One fifth of the screen height, so 1920 px gives 384.
        layoutParams.height = SplashScreen.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spacer.setLayoutParams(layoutParams);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The caller gets RESULT_OK with an empty Intent. finish does not end this method,
                // so interstitialLoaded is still set to true afterwards.
                setResult(RESULT_OK, intent);
                finish();//finishing activity
                Constant_kye.interstitialLoaded = true;
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result was set, so the caller receives RESULT_CANCELED when the screen
                // closes.
                onBackPressed();
            }
        });
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's store listing by package name with ACTION_VIEW; the exit screen
                // stays underneath.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The native ad holds this screen through its listener and views.
        if (nativeAd != null) {
            // Only the Facebook path sets nativeAd, so it is null when only the Google source was
            // tried.
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts a Facebook native request for carouselPlacementId. The ad is kept in nativeAd so that
     * onDestroy can release it and onAdLoaded can tell a stale callback from the current ad.
     */
    public final void loadNativeAd() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(this, Constant_kye.carouselPlacementId);
        nativeAd.loadAd();
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                nativeAdContainer.setVisibility(View.GONE);
                // Facebook's failure moves on to Google only when Facebook was tried first; as the
                // fallback, its failure ends the chain.
                if (Constant_kye.facebookNativeFirst) {
                    loadGoogleAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                nativeAdContainer.setVisibility(View.VISIBLE);
                // Only show the ad this activity requested
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
    }
    /**
     * Binds the loaded ad to a new ads_native_fb view. unregisterView drops an earlier binding,
     * the text views are filled from the ad, and registerViewForInteraction ties the view, media
     * and icon to it.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(ExitActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.ads_native_fb, nativeAdContainer, false);
        // Inflated without attaching so that the LinearLayout cast applies to the root; this
        // attaches it, adding one more child per call.
        nativeAdContainer.addView(adView);

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // adChoicesContainer is searched on the whole activity once adView is in place; clearing
        // it first leaves one AdOptionsView, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(ExitActivity.this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        ViewGroup.LayoutParams previewlayoutParams = nativeAdMedia.getLayoutParams();
        // Sized like the spacer in onCreate, with the width filling the parent.
        previewlayoutParams.height = SplashScreen.screenHeight / 5;
        previewlayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(previewlayoutParams);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action, so the text around
        // it stays in place.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The media and icon get their own registerViewForInteraction arguments; only these two
        // views are passed as clickable.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
    /**
     * Requests one Google native ad; ExitNativeAdListener receives the fl_adplaceholder frame.
     * RemoteExceptions during setup are logged and setup carries on. A loader that fails to build
     * leaves adLoader null, so no request is made and the Facebook fallback cannot start.
     */
    public final void loadGoogleAd() {
        // This screen requests the native ad with exitNativeAdUnitId, not nativeAdUnitId.
        String adUnitId = Constant_kye.exitNativeAdUnitId;
        k_2.p(this, "context cannot be null");
        pj2 adClient = bk2.j.b;
        eb adapterCreator = new eb();
        Objects.requireNonNull(adClient);
        jk2 builder = new yj2(adClient, this, adUnitId, adapterCreator).b(this, false);
        final FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        ExitNativeAdListener loadedListener = new ExitNativeAdListener(this, frameLayout);
        try {
            builder.t1(new g5(loadedListener));
        } catch (RemoteException e) {
            k_2.T2("Failed to add google native ad listener", e);
        }

        c.c.b.c.a.c_2 adListener = new c.c.b.c.a.c_2() {
            /**
             * Called when an ad request failed.
             *
             * @param errorCode the error code of the failed request
             */
            @Override
            public void u(int errorCode) {
                Log.i("gg--", "onAdFailedToLoad--" + errorCode);

                // On failure the Google placeholder is hidden and, when this source was tried
                // first, the other ad source is tried.
                frameLayout.setVisibility(View.GONE);
                if (!Constant_kye.facebookNativeFirst) {
                    loadNativeAd();
                }
            }


        };
        try {
            builder.q1(new zi2(adListener));
        } catch (RemoteException e) {
            k_2.T2("Failed to set AdListener.", e);
        }
        d_2 adLoader;
        try {
            adLoader = new d_2(this, builder.u2());
        } catch (RemoteException e) {
            k_2.O2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }
    }

}
