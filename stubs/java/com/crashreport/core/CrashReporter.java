// Stand-in for the crash-reporter facade com.crashreport.core.CrashReporter (no known published library;
// used like Crashlytics.logException): keeps the logged exceptions in memory and writes them to
// android.util.Log.
package com.crashreport.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final List<Throwable> loggedExceptions = new ArrayList<Throwable>();

    private CrashReporter() {
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        synchronized (loggedExceptions) {
            loggedExceptions.add(throwable);
        }
        Log.e(TAG, "logException", throwable);
    }

    /** The exceptions logged so far. */
    public static List<Throwable> getLoggedExceptions() {
        synchronized (loggedExceptions) {
            return new ArrayList<Throwable>(loggedExceptions);
        }
    }
}
