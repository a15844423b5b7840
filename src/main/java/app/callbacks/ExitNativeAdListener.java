/*
 * Callback for a loaded native ad on ExitActivity. It swaps the new ad into the activity's
 * publisherAd, calling a() on the ad held before, then inflates ads_native_google into a
 * UnifiedNativeAdView and binds each slot from the ad. That view then replaces whatever the given
 * container held. The activity and container are fixed by the constructor, and each delivered ad
 * builds a fresh view. The steps match the listeners for MainActivity and Setting_Activity.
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
import com.ixlefen.freevideo.livevideochat.activities.ExitActivity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideochat.livechat.R;

public final class ExitNativeAdListener implements c.c.b.c.a.w.j_2.a_2 {
    public final ExitActivity activity;
    public final FrameLayout adContainer;

    @Override
    public final void c(j_2 nativeAd) {
        ExitActivity exitActivity = activity;
        FrameLayout container = adContainer;
        j_2 currentAd = exitActivity.publisherAd;
        if (currentAd != null) {
            // The previous ad gets a() before the field is overwritten, because after the
            // assignment it is no longer reachable from the activity.
            currentAd.a();
        }
        exitActivity.publisherAd = nativeAd;
        // A hidden container is shown again on every new ad.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
            Log.i("gg--", "GONE--");
        }
        UnifiedNativeAdView adView =
            (UnifiedNativeAdView) exitActivity.getLayoutInflater().inflate(R.layout.ads_native_google, null);
        // Slot views are registered first; setNativeAd is called only after every slot is filled.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        Log.i("gg--", "populateUnifiedNativeAdsView--");
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Height is a fifth of the screen, using integer division, e.g. 1920 / 5 = 384 px.
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        params.height =
            SplashScreen.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Log.i("gg--", common.text.StringBuilderUtils.newBuilder("params.height--").append(params.height).toString());
        Log.i("gg--", "params.width--" + params.width);
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The cast assumes every delivered ad is a w4; a null c_4 removes the icon from layout
        // (GONE), otherwise c_4.b is drawn.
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
        // A missing body or call-to-action is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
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
        adView.setNativeAd(nativeAd);
        // Clearing first keeps exactly one ad view in the container across repeated loads.
        container.removeAllViews();
        container.addView(adView);
    }


    public ExitNativeAdListener(ExitActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }
}
