// Stand-in for the Facebook Android SDK (com.facebook:facebook-android-sdk), which is a sign-in
// service and is not rebuilt here: only the members this app calls.
package com.facebook;

import android.content.Context;

/**
 * Keeps the application context once the SDK is initialised.
 */
public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = (app != null) ? app : context;
        }
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
