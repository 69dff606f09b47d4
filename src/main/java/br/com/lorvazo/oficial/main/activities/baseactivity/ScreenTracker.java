/*
 * Reports one screen view of an AnalyticsScreen to the application's shared Analytics tracker.
 */
package br.com.lorvazo.oficial.main.activities.baseactivity;

import br.com.lorvazo.oficial.old.application.LorvazoApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends a screen view of an AnalyticsScreen through the application's tracker.
 */
public final class ScreenTracker {

    private ScreenTracker() {
    }

    public static void trackScreen(AnalyticsScreen screen) {
        Tracker tracker = LorvazoApplication.getInstance().getTracker();
        // The name stays set on the shared tracker, so the hit sent next carries it.
        tracker.setScreenName(screen.getScreenName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
