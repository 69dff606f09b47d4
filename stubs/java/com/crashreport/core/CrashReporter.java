// Stand-in for the crash-reporter facade com.crashreport.core.CrashReporter (no known published library;
// used like Crashlytics.logException): hands the exception on to the Crashlytics stand-in, which
// keeps and logs it.
package com.crashreport.core;

import com.crashlytics.android.Crashlytics;

public final class CrashReporter {

    private CrashReporter() {
    }

    public static void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}
