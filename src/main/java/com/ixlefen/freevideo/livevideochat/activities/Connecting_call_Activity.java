/*
 * Shows the after-call screen: who ended the call, how long it lasted, a countdown run by
 * ContinueCountdownTask, and one native ad from Facebook or Google. onCreate reads the Intent
 * extras and formats the time. When the device is online it starts one ad source; that source's
 * failure callback may start the other, and the facebookNativeFirst checks stop the chain after
 * two tries. The nativeAd field is shared by loadNativeAd, the loaded-ad identity check, inflateAd
 * and onDestroy. Continue opens CallActivity and closes this screen.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import b.k.d_2;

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
import app.callbacks.ContinueCountdownTask;
import app.callbacks.NativeAdLoadedListener;
import app.callbacks.SocketBaseActivity;
import app.databinding.BottomAdBinding;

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
import java.util.Random;
import java.util.Timer;

public class Connecting_call_Activity  extends SocketBaseActivity implements View.OnClickListener {
    /**
     * Set to 5 in onCreate right before the countdown task, which receives this activity, is
     * scheduled.
     */
    public int countdownSeconds;
    /**
     * Runs ContinueCountdownTask every 1000 ms on java.util.Timer's own background thread, not on
     * the UI thread.
     */
    public Timer timer;
    public BottomAdBinding binding;

    public LinearLayout adView;
    public j_2 publisherAd;
    public NativeAd nativeAd;
    public Space spacer;
    public FrameLayout tempBigLayout;

    public NativeAdLayout nativeAdContainer;
    /**
     * The draw value that triggers an interstitial; nextInt(n) returns 0 to n-1, so 0 can occur
     * for any n of 1 or more.
     */
    public static final int defaultIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = d_2.a(this, R.layout.activity_connecting);

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Logs stack frames 2 to 4 at debug level; the stack needs at least five frames or the
        // index throws ArrayIndexOutOfBoundsException.
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>.", i + " : " + stackTraceElements[i].toString());
        }
        if (MainActivity.analytics == null) {
            // Obtain the FirebaseAnalytics instance.
            MainActivity.analytics = FirebaseAnalytics.getInstance(this);
        }

        // The interstitial odds are 1 in adVariant: for "4", nextInt(4) yields 0 to 3 and only 0
        // matches. adVariant must parse to a positive integer, or parseInt or nextInt throws.
        if (new Random().nextInt(Integer.parseInt(Constant_kye.adVariant)) == defaultIndex) {
            Constant_kye.showInterstitial(this);
        }

        binding.btnContinue.setOnClickListener(null);
        // getExtras() must be non-null. A missing key reads as false or 0, which gives the partner
        // message and 00:00.
        boolean isEndedByUser = getIntent().getExtras().getBoolean("is_ended_by_user");
        long duration = getIntent().getExtras().getLong("call_duration");
        String endMessage = "Partner disconnected the call.";
        if (isEndedByUser) {
            endMessage = "You disconnected the call.";
        } else {
            Toast.makeText(this,"Partner disconnected the call.",Toast.LENGTH_LONG).show();
        }
        // duration is in milliseconds. For 3,725,000 ms the total is 3725 s, so seconds are 3725 %
        // 60 = 5, minutes are 62 % 60 = 2 and hours are 1, shown as 01:02:05; 125,000 ms has no
        // hour and shows 02:05.
        int seconds = (int) (duration / 1000 % 60);
        int min = (int) (duration / (1000 * 60) % 60);
        int hour = (int) (duration / (1000 * 60 * 60));
        String time = "";
        // Hours appear only from one full hour up and are not wrapped; %02d pads but never
        // truncates, so 100 hours prints as 100:00:00.
        if (hour > 0) {
            time =  "<font color=#ffffff>";
            time += String.format("%02d", hour);
            time += ":";
            time += String.format("%02d", min);
            time += ":";
            time += String.format("%02d", seconds);
            time += "</font>";
        } else {
            time =  "<font color=#ffffff>";
            time += String.format("%02d", min);
            time += ":";
            time += String.format("%02d", seconds);
            time += "</font>";
        }

        binding.txtCallDuration.setText(endMessage);
        binding.txtDisconnectInfo.setText(Html.fromHtml(time));

        // Stops any Timer left from an earlier run so that its task does not keep firing beside
        // the new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        countdownSeconds = 5;
        // countdownSeconds is set first because a delay of 0 lets the task run immediately.
        timer.schedule(new ContinueCountdownTask(this), 0, 1000);
        tempBigLayout = findViewById(R.id.lytTempBig);
        // When offline, the ad area is hidden and neither ad source is requested.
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
        spacer = findViewById(R.id.space);
        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
        // One fifth of the screen height, so 1920 px gives 384.
        layoutParams.height = SplashScreen.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spacer.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnContinue) {
            Log.d(">>>>----", "Continue video call btn   click --");
            Bundle bundle = new Bundle();
            // Relies on the static analytics instance filled in onCreate; the event carries an
            // empty Bundle.
            MainActivity.analytics.logEvent("Continue_video_call_btn_click",bundle);
            Intent intent = new Intent(this, CallActivity.class);
            intent.putExtra("call_data", "ready_to_connect");
            startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving CallActivity does not
            // return here.
            Connecting_call_Activity.this.finish();
        }
    }
    @Override
    public void onDestroy() {
        // The native ad holds this screen through its listener and views.
        if (nativeAd != null) {
            // Reached only when the Facebook path ran; nativeAd stays null if only Google was
            // tried.
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Requests a Facebook native ad for carouselPlacementId and keeps it in nativeAd. Calling this
     * again replaces the field, so callbacks for an earlier ad fail the identity check in
     * onAdLoaded and are dropped.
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
                // Facebook's failure starts Google only when Facebook went first; otherwise
                // Facebook was the fallback and nothing more is tried, so the two loaders cannot
                // call each other endlessly.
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
     * Builds the ad view from ads_native_fb and binds the ad to it. unregisterView clears an
     * earlier binding before registerViewForInteraction makes a new one, and each call adds one
     * more child to nativeAdContainer.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(Connecting_call_Activity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.ads_native_fb, nativeAdContainer, false);
        // The view was inflated with attachToRoot false, which returns the LinearLayout root for
        // the cast; this addView attaches it.
        nativeAdContainer.addView(adView);

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // adChoicesContainer is looked up on the whole activity after adView is attached; clearing
        // it leaves a single AdOptionsView, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(Connecting_call_Activity.this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        ViewGroup.LayoutParams previewlayoutParams = nativeAdMedia.getLayoutParams();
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
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when the ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks; the media and icon views are passed to
        // registerViewForInteraction separately.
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
     * Requests one Google native ad for nativeAdUnitId; NativeAdLoadedListener is given the
     * fl_adplaceholder frame. A RemoteException at any setup step is logged and the next step
     * still runs. If the loader cannot be built, adLoader stays null, nothing is requested and no
     * fallback starts.
     */
    public final void loadGoogleAd() {
        // This screen requests the native ad with nativeAdUnitId. ExitActivity uses
        // exitNativeAdUnitId.
        String adUnitId = Constant_kye.nativeAdUnitId;
        k_2.p(this, "context cannot be null");
        pj2 adClient = bk2.j.b;
        eb adapterCreator = new eb();
        Objects.requireNonNull(adClient);
        jk2 builder = (jk2) new yj2(adClient, this, adUnitId, adapterCreator).b(this, false);
        final FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, frameLayout);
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
        c.c.b.c.a.d_2 adLoader;
        try {
            adLoader = new c.c.b.c.a.d_2(this, builder.u2());
        } catch (RemoteException e) {
            k_2.O2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }
    }
}
