/*
 * Runs the start screen of a video chat app. On creation it logs analytics events, builds an exit
 * dialog and sets the start button's visibility from a saved gender preference. It also joins over
 * the socket, now or once it connects, and loads a native ad. Tapping the start button checks the
 * active network and either opens CallActivity or shows a no-internet dialog. The two ad loaders
 * fall back to each other in one direction only, set by Constant_kye.facebookNativeFirst, so a
 * failure never loops between them. Back presses go through ExitActivity with request code 1, and
 * onActivityResult closes this screen when that returns RESULT_OK.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import b.k.d_2;

import c.c.b.c.a.c_2;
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
import app.callbacks.RateAppClickListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.DialogDismissFinishListener;
import app.callbacks.AnalyticsPermissionListener;
import app.callbacks.SocketBaseActivity;
import app.callbacks.ConnectFallbackListener;
import app.callbacks.MainNativeAdListener;
import app.dialog.DismissClickListener;
import app.socket.SocketState;
import app.config.SessionCache;
import app.databinding.StartBinding;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideo.livevideochat.AppOpenManager;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.callmanager.Strange_Connect;
import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The socket used in onCreate is not declared in this class, so it is inherited through
 * SocketBaseActivity.
 */
public class MainActivity extends SocketBaseActivity implements View.OnClickListener {


    /**
     * Static so other screens can log through it; it is assigned only in onCreate, so it stays
     * null until a MainActivity has been created.
     */
    public static FirebaseAnalytics analytics;

    /**
     * Assigned first thing in onCreate; btnStartNow and conMain are reached through it, so nothing
     * may touch them before that assignment.
     */
    public StartBinding binding;

    public FrameLayout tempBigLayout;

    public Space spaceView;

    public j_2 publisherAd;
    /**
     * Replaced on each loadFacebookNativeAd call and destroyed in onDestroy; onAdLoaded compares
     * incoming ads against it.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout fbAdLayout;

    /**
     * Built once in onCreate and shown by onBackPressed only on the path where isNetworkConnected
     * returns false.
     */
    public Dialog exitDialog;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the ExitActivity launch in onBackPressed, is handled, and only with
        // result data attached; for example, code 1 with RESULT_OK but null data leaves this
        // screen open.
        if (requestCode != 1 || data == null) {
            return;
        }
        // ExitActivity confirming the exit closes this screen as well.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // When isNetworkConnected returns true, exiting goes through ExitActivity and its result; otherwise the
        // in-place exit dialog built in onCreate is used.
        if (com.app.common.util.AppUtils.isNetworkConnected(this)) {
            startActivityForResult(new Intent(this, ExitActivity.class), 1);
        } else {
            // Returning early keeps a repeated back press from showing the dialog a second time
            // while it is already on screen.
            if (exitDialog != null && exitDialog.isShowing())
                return;

            // Skipped while the activity is finishing, because a dialog cannot be shown on a
            // window that is being torn down.
            if (!isFinishing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * Only btnStartNow is acted on; any other view routed here does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStartNow) {

            // Throws NullPointerException before the network check if the session cache instance
            // is null.
            Objects.requireNonNull(SessionCache.getInstance());
            // Connectivity is read straight from ConnectivityManager here; a null active network
            // counts as offline and leads to the dialog branch.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                Log.d("MainActivity", "onClick: case");
                Log.d(">>>>----", "start video call btn -");
                Bundle bundle = new Bundle();
                bundle.putString("image_name", "name");
                // start_videocall_btn is logged only on the connected path, with a fixed
                // image_name value of name.
                analytics.logEvent("start_videocall_btn", bundle);

                // Removing the listener stops repeated taps from launching a second CallActivity;
                // onResume attaches it again when the user comes back.
                binding.btnStartNow.setOnClickListener(null);
                Intent intent = new Intent(this, CallActivity.class);
                // CallActivity receives the extra call_data set to ready_to_connect.
                intent.putExtra("call_data", "ready_to_connect");
                startActivity(intent);
            } else {


                // The built dialog is stored in the shared AppUtils.noInternetDialog field,
                // replacing any earlier one, with DismissClickListener on its btnOk button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View popUp = getLayoutInflater().inflate(R.layout.alert_layout, null, false);
                builder.setView(popUp);

                TextView title = popUp.findViewById(R.id.txtMessage);
                Button dismiss = popUp.findViewById(R.id.btnOk);

                title.setText("Please make sure your device is connected to internet and try again.");
                dismiss.setOnClickListener(new DismissClickListener());

                com.app.common.util.AppUtils.noInternetDialog = builder.create();
                // A transparent window background lets the alert_layout's own shape show instead
                // of the default dialog frame.
                com.app.common.util.AppUtils.noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (!MainActivity.this.isFinishing()) {
                    com.app.common.util.AppUtils.noInternetDialog.show();
                }
            }
        }
    }

    /**
     * Order matters here: binding must exist before btnStartNow and conMain are used, and
     * analytics must be set before main_oncreate and the splash event are logged.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = d_2.a(this, R.layout.activity_main);

        binding.btnStartNow.setOnClickListener(this);
        // Logs the stack frames at indexes 2, 3 and 4 of the current thread under the tag >>>>>>>.
        // as three debug lines.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int r = 2; r < 5; r++) {
            Log.d(">>>>>>>.", r + " : " + stackTraceElements[r].toString());
        }
        // A new AppOpenManager is built from Strange_Connect.instance only while the static
        // AppOpenManager.appOpenAd is still null.
        if (AppOpenManager.appOpenAd == null) {
            new AppOpenManager(Strange_Connect.instance);
        }
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle1 = new Bundle();
        bundle1.putString("image_name", "name");
        analytics.logEvent("main_oncreate", bundle1);

        // When SplashScreen left an interstitial and its a() returns true, f() is called on it and
        // splash_inter_show_main_act is logged, reusing bundle1, which already holds image_name.
        if (SplashScreen.interstitialAd != null && SplashScreen.interstitialAd.a()) {
            SplashScreen.interstitialAd.f();
            bundle1.putString("image_name", "name");
            analytics.logEvent("splash_inter_show_main_act", bundle1);
        }

        Constant_kye.loadInterstitial(this);
        Log.d(">>>>----", "MainActivity start-");
        // requestFeature must run before setContentView, because Android rejects window feature
        // requests once content has been set.
        exitDialog = new Dialog(this);
        exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.setContentView(R.layout.exit_dialog);
        Button no = exitDialog.findViewById(R.id.btn_no);
        Button yes = exitDialog.findViewById(R.id.btn_yes);
        Button rate = exitDialog.findViewById(R.id.btn_rate);

        // Rate, No and Yes each get a listener built with this activity; the Yes listener's name
        // indicates it both dismisses and finishes.
        rate.setOnClickListener(new RateAppClickListener(this));

        no.setOnClickListener(new DialogDismissListener(this));
        yes.setOnClickListener(new DialogDismissFinishListener(this));
        requestPermissions(AnalyticsPermissionListener.INSTANCE);

        // With a stored gender, the transition is removed while the button turns VISIBLE, so it
        // appears without animation, and then reinstalled for later changes; without one, the
        // transition is installed first, so hiding the button is animated.
        String gender = Prefs.getString("gender", null);

        if (gender != null) {
            binding.conMain.setLayoutTransition(null);
            binding.btnStartNow.setVisibility(View.VISIBLE);
            setupLayoutTransition();
        } else {
            setupLayoutTransition();
            binding.btnStartNow.setVisibility(View.GONE);
        }


        System.out.println(">>>>> is socket connected:::::" + (SocketState.isConnected()));
        // Already connected: join() is called at once. Otherwise ConnectFallbackListener waits for
        // the socket's "connect" event.
        if (SocketState.isConnected()) {
            com.app.common.util.AppUtils.join();
        } else {
            socket.on("connect", new ConnectFallbackListener(this));
        }

        // ad code
        tempBigLayout = findViewById(R.id.lytTempBig);
        // The native ad area is shown only when isNetworkConnected returns true; facebookNativeFirst
        // picks which network is tried first.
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

        // The spacer height is a fifth of SplashScreen.screenHeight, using integer division; for
        // example, 1920 gives 384 pixels, and a screenHeight of 0 collapses it.
        spaceView = findViewById(R.id.space);
        ViewGroup.LayoutParams param = spaceView.getLayoutParams();
        param.height = SplashScreen.screenHeight / 5;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spaceView.setLayoutParams(param);

        findViewById(R.id.setting_act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                startActivity(new Intent(MainActivity.this, Setting_Activity.class));
            }
        });

    }

    /**
     * Re-attaches the start listener that onClick removed before opening CallActivity;
     * this::onClick routes to the same method as passing this.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.btnStartNow.setOnClickListener(this::onClick);
    }

    @Override
    public void onDestroy() {
        // The native ad holds this screen through its listener and views.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Enables APPEARING, CHANGE_APPEARING, CHANGE_DISAPPEARING and DISAPPEARING on a fresh
     * LayoutTransition. Children of conMain that are added, removed, shown or hidden are then
     * animated, along with the moves of their siblings.
     */
    public final void setupLayoutTransition() {
        LayoutTransition transition = new LayoutTransition();

        transition.enableTransitionType(LayoutTransition.APPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);

        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        binding.conMain.setLayoutTransition(transition);
    }


    /**
     * Each call creates and loads a new NativeAd for Constant_kye.carouselPlacementId and replaces
     * the nativeAd field; results arrive only through the listener below.
     */
    public final void loadFacebookNativeAd() {

        nativeAdContainer = findViewById(R.id.native_ad_container);

        nativeAd = new NativeAd(this, Constant_kye.carouselPlacementId);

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
                // Callbacks for any ad other than the current nativeAd are dropped, for example
                // after a newer load has replaced the field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Inflate Native Ad into Container
                nativeAd.unregisterView();

                // After unregisterView clears any earlier binding, the layout is inflated with
                // attachToRoot false, so it takes its params from the container, and is then added
                // by hand.
                fbAdLayout = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.ads_native_fb, nativeAdContainer, false);
                nativeAdContainer.addView(fbAdLayout);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices container is cleared before the view goes in at index 0, so only
                // one AdChoices icon shows even when onAdLoaded runs again.
                AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = fbAdLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = fbAdLayout.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = fbAdLayout.findViewById(R.id.native_ad_media);

                // The media view gets the same height as the spacer, a fifth of
                // SplashScreen.screenHeight, at full width.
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
                // Without a call to action the button is INVISIBLE rather than GONE, so it still
                // takes up its space in the layout.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // Only the title and call-to-action button are passed as clickable; the layout,
                // media view and icon go to registerViewForInteraction as separate arguments.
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
     * The loader is assembled in steps from yj2's b(): MainNativeAdListener wrapped in g5 receives
     * loaded ads for fl_adplaceholder, and an anonymous c_2 wrapped in zi2 handles failures. The
     * loader is then built from u2().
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
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this, placeholder);
        // Each step catches RemoteException on its own, so a failure adding one listener does not
        // stop the later steps.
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
        c.c.b.c.a.d_2 adLoader;
        try {
            // If building the loader throws, adLoader stays null and the null check below skips
            // sending any request.
            adLoader = new c.c.b.c.a.d_2(this, adLoaderBuilder.u2());
        } catch (RemoteException e) {
            k_2.O2("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            // Sends one request built by e_2.a_2's a().
            adLoader.a(new e_2.a_2().a());
        }
    }


}
