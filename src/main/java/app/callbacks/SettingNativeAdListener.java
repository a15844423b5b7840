/*
 * Binds each loaded native ad into Setting_Activity's ad container, one ad view at a time. On
 * every callback the stored publisherAd gets a() before the new ad replaces it, and the container
 * is shown if it was GONE. A new UnifiedNativeAdView from ads_native_google is then wired slot by
 * slot: icon, headline, body, media sized from SplashScreen.screenHeight, and call-to-action.
 * Missing optional parts are hidden, and the filled view replaces the container's children.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.b.c.a.w.j_2;
import c.c.b.c.e.a.w4;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixlefen.freevideo.livevideochat.activities.Setting_Activity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideochat.livechat.R;

/**
 * Native ad binding for Setting_Activity. It follows the same flow as the other two listeners,
 * with the ad kept in publisherAd.
 */
public final class SettingNativeAdListener implements c.c.b.c.a.w.j_2.a_2 {
    public final Setting_Activity activity;
    public final FrameLayout adContainer;

    @Override
    public final void c(j_2 nativeAd) {
        Setting_Activity settingActivity = activity;
        FrameLayout container = adContainer;
        j_2 currentAd = settingActivity.publisherAd;
        // publisherAd starts null, so the first ad has nothing to call a() on; each later ad calls
        // it on the previous one first.
        if (currentAd != null) {
            currentAd.a();
        }
        settingActivity.publisherAd = nativeAd;
        // Only a GONE container is made visible; an INVISIBLE one is left as is.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
            Log.i("gg--", "GONE--");
        }
        // The layout must supply ad_app_icon, ad_headline, ad_body, ad_media and
        // ad_call_to_action; a missing id yields null and the later casts or calls on it throw.
        UnifiedNativeAdView adView =
            (UnifiedNativeAdView) settingActivity.getLayoutInflater().inflate(R.layout.ads_native_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        Log.i("gg--", "populateUnifiedNativeAdsView--");
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The existing params are changed in place and set back, so other values from the layout
        // stay; a zero screenHeight gives a zero-height media view.
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // Media height is screenHeight / 5 rounded down, e.g. 1280 / 5 = 256.
        params.height =
            SplashScreen.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Log.i("gg--", common.text.StringBuilderUtils.newBuilder("params.height--").append(params.height).toString());
        Log.i("gg--", "params.width--" + params.width);
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // A null c_4 on the w4-cast ad gives GONE, freeing the space; otherwise c_4.b becomes the
        // image and the view is made VISIBLE.
        if (((w4) nativeAd)
                .c_4
            == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                .setImageDrawable(
                ((w4) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        // Body text is shown for any non-null b(); an empty string still counts as present.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        // The ad is bound after all views are registered, then the container is emptied, which
        // leaves only this view in it.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }


    public SettingNativeAdListener(Setting_Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }
}
