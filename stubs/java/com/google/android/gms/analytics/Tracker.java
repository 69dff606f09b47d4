// Stand-in for Google Analytics (play-services-analytics-impl is not on Maven Central): a tracker
// that keeps the hits sent to it in memory and writes them to android.util.Log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4";
    /** Hit parameter of the screen name. */
    private static final String SCREEN_NAME = "&cd";

    private final int configResId;
    private final Map<String, String> params = new HashMap<String, String>();
    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return params.get(key);
    }

    public void setScreenName(String screenName) {
        set(SCREEN_NAME, screenName);
    }

    /**
     * The hit is merged with the tracker's parameters (e.g. the current screen name) and kept.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> merged;
        synchronized (this) {
            merged = new HashMap<String, String>(params);
            if (hit != null) {
                merged.putAll(hit);
            }
            sentHits.add(merged);
        }
        Log.v(TAG, "hit " + merged);
    }

    /** Stand-in only: the hits sent so far, in order. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<Map<String, String>>(sentHits);
    }

    /** Stand-in only: the XML configuration this tracker was made from. */
    public int getConfigResId() {
        return configResId;
    }
}
