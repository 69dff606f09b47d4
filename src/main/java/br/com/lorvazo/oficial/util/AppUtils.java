/*
 * Reads the app's own version code from the package manager, and sets or clears a
 * device-registered flag through the preferences editor that PrefsStore supplies. Each flag change
 * is written synchronously with commit().
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class AppUtils {

    public static int getVersionCode(@NonNull Context context) {
        Validators.requireNonNull(context, "context");

        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so this is not expected to happen; only
            // the exception's text is kept, not the exception itself as a cause.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static void markDeviceRegistered(@NonNull Context context) {
        Validators.requireNonNull(context, "context");

        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        editor.putBoolean("IS_DEVICE_REGISTERED", true);
        editor.commit();
    }

    public static void clearDeviceRegistration(@NonNull Context context) {
        Validators.requireNonNull(context, "context");

        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        // Removing the key instead of writing false means later reads get whatever default the
        // reader passes.
        editor.remove("IS_DEVICE_REGISTERED");
        editor.commit();
    }
}
