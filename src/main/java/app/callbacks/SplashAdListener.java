package app.callbacks;

import android.util.Log;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;

public class SplashAdListener extends c.c.b.c.a.c_2 {
    public final SplashScreen splashScreen;

    public SplashAdListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void u(int errorCode) {
        // If the ad fails to load, the splash moves on at once instead of waiting.
        splashScreen.navigateToNext();
        Log.e("fi----", "google_native---4444" + errorCode);
    }

    @Override
    public void I() {
        // A loaded ad marks consent as shown and the interstitial as ready; n() clears the ready
        // flag.
        splashScreen.consentShown = true;
        Constant_kye.interstitialLoaded = true;
    }

    @Override
    public void n() {
        Constant_kye.interstitialLoaded = false;
    }

    @Override
    public void G() {
        // Not used
    }
}
