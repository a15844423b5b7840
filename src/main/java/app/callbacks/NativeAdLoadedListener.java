/*
 * Callback run with a loaded unified native ad j_2 for Connecting_call_Activity. c first calls a()
 * on the ad already held in publisherAd, then stores the new one. It shows the container, inflates
 * the ads_native_google layout and registers its icon, headline, body, media and call-to-action
 * views. It then fills them from the ad, binds the ad and puts the view in place of whatever the
 * container held.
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
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideochat.livechat.R;

/**
 * Native Ad Loaded Listener
 */
public final class NativeAdLoadedListener implements j_2.a_2 {
    public final Connecting_call_Activity activity;
    public final FrameLayout container;

    public NativeAdLoadedListener(Connecting_call_Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void c(j_2 unifiedNativeAd) {

        // Only the newest ad stays in publisherAd; the previous one gets a() before it is
        // replaced.
        if (activity.publisherAd != null) {
            activity.publisherAd.a();
        }
        activity.publisherAd = unifiedNativeAd;

        // Only GONE is switched to visible; an INVISIBLE container is left as it is.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
            Log.i("gg--", "GONE--");
        }

        // Inflated without a parent; it is attached to the container only at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        Log.i("gg--", "populateUnifiedNativeAdsView--");

        // Set the primary view of Native Ad Unit.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        // Set the secondary views of Native Ad Unit.
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        //Add Media View
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // Height is one fifth of SplashScreen.screenHeight with integer division, e.g. 1920 gives
        // 384 and 1923 also gives 384; width fills the parent.
        params.height = SplashScreen.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        Log.i("gg--", "params.height--" + params.height);
        Log.i("gg--", "params.width--" + params.width);

        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The icon comes from the w4 view of the same object: a null c_4 hides the icon view,
        // otherwise the drawable in its b field is shown.
        w4 nativeAdObject = (w4) unifiedNativeAd;

        //Set Icon View
        if (nativeAdObject.c_4 == null)
            adView.getIconView().setVisibility(View.GONE);
        else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdObject.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        //Set Headline View
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());

        //Set BodyView
        if (unifiedNativeAd.b() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            // A missing body or call to action is hidden with INVISIBLE, not GONE, so it keeps its
            // space in the layout.
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        }

        //Set CallToActionView
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
        }

        // The ad is bound only after every asset view is registered and filled.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first leaves the container holding only the newest ad view.
        container.removeAllViews();
        container.addView(adView);
    }
}
