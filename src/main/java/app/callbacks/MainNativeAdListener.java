/*
 * Fills MainActivity's ad slot each time a native ad loads. The new ad replaces publisherAd after
 * a() is called on the old one, and a GONE container is made visible. A freshly inflated
 * ads_native_google view then has its icon, headline, body, media and call-to-action slots bound
 * from the ad, and it is attached as the container's only child. The activity and container are
 * set once in the constructor.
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
import com.ixlefen.freevideo.livevideochat.activities.MainActivity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideochat.livechat.R;

/**
 * Same population as on the exit screen, for MainActivity, with the ad stored in publisherAd.
 */
public final class MainNativeAdListener implements c.c.b.c.a.w.j_2.a_2 {
    public final MainActivity activity;
    public final FrameLayout adContainer;

    @Override
    public final void c(j_2 nativeAd) {
        MainActivity mainActivity = activity;
        FrameLayout container = adContainer;
        // On the first load publisherAd is null and a() is skipped; later loads call it on the
        // previous ad.
        j_2 currentAd = mainActivity.publisherAd;
        if (currentAd != null) {
            currentAd.a();
        }
        mainActivity.publisherAd = nativeAd;
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
            Log.i("gg--", "GONE--");
        }
        // Each load inflates a new view rather than reusing the one already shown.
        UnifiedNativeAdView adView =
            (UnifiedNativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.ads_native_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        Log.i("gg--", "populateUnifiedNativeAdsView--");
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // Only the media view's height and width are replaced, with width filling the parent; its
        // other layout params stay.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // A fifth of the screen height, truncated, e.g. 2340 / 5 = 468.
        params.height =
            SplashScreen.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Log.i("gg--", common.text.StringBuilderUtils.newBuilder("params.height--").append(params.height).toString());
        Log.i("gg--", "params.width--" + params.width);
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // Assumes the ad is a w4; a null c_4 removes the icon from layout (GONE), otherwise c_4.b
        // is drawn.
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
        // A null b() or c() only makes that view INVISIBLE, keeping its space, while the headline
        // is set from d() with no null check.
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
        // setNativeAd follows all slot assignments, then the container is emptied so old ad views
        // don't stack up.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }


    public MainNativeAdListener(MainActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }
}
