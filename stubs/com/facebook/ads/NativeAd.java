package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Audience Network's native ad, a test network: loadAd answers 500 ms later on
 * the main looper to the listener set by then; an empty or "null" placement id fails, any other
 * loads a test ad whose texts name the placement.
 */
public class NativeAd implements Ad {
    public final String placementId;
    public NativeAdListener listener;
    public boolean loaded;
    public final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (placementId == null || placementId.isEmpty() || placementId.equals("null")) {
                Log.w("AudienceNetwork", "Native ad failed to load: no placement id");
                if (listener != null) listener.onError(this, new AdError(1002, "No placement id"));
            } else {
                loaded = true;
                if (listener != null) listener.onAdLoaded(this);
            }
        }, 500);
    }

    public String getAdvertiserName() {
        return loaded ? "Test ad " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "This is a test ad." : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test network" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Clicks on the given views reach the listener's onAdClicked. */
    public void registerViewForInteraction(View adView, MediaView media, AdIconView icon, List<View> clickable) {
        unregisterView();
        for (View view : clickable) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            registered.add(view);
        }
    }

    /** Lets go of the views and the listener; a load still under way answers nobody. */
    public void destroy() {
        unregisterView();
        listener = null;
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }
}
