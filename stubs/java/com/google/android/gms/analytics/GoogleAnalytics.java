// Stand-in for Google Analytics (play-services-analytics-impl is not on Maven Central): hands out
// trackers that keep the hits sent to them in memory; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static volatile GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (GoogleAnalytics.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new GoogleAnalytics(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /**
     * @param configResId the XML tracker configuration (R.xml.*) the tracker was made from
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
