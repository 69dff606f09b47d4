// Stand-in for Crashlytics (com.crashlytics.sdk.android, not on Maven Central): the core kit.
// It keeps the logged exceptions and messages in memory and writes them to android.util.Log;
// nothing is sent anywhere.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private static final String TAG = "CrashlyticsCore";

    private final boolean disabled;
    private final List<Throwable> loggedExceptions = new ArrayList<Throwable>();
    private final List<String> logMessages = new ArrayList<String>();

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void logException(Throwable throwable) {
        if (disabled || throwable == null) {
            return;
        }
        synchronized (this) {
            loggedExceptions.add(throwable);
        }
        Log.e(TAG, "logException", throwable);
    }

    public void log(String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public void log(int priority, String tag, String msg) {
        if (disabled) {
            return;
        }
        synchronized (this) {
            logMessages.add(msg);
        }
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    /** Stand-in only: the exceptions logged so far. */
    public synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<Throwable>(loggedExceptions);
    }

    /** Stand-in only: the messages logged so far. */
    public synchronized List<String> getLogMessages() {
        return new ArrayList<String>(logMessages);
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
