/*
 * Runnable fired when the splash wait ends: it marks navigation as pending and navigates at once
 * unless consentShown is set.
 */
package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;

public final class SplashTimeoutTask implements Runnable {
    public final SplashScreen activity;

    public SplashTimeoutTask(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashScreen splashScreen = this.activity;
        splashScreen.pendingNavigation = true;
        if (!splashScreen.consentShown) {
            splashScreen.navigateToNext();
        }
    }
}
