/*
 * Records and reads whether the user accepted GPS use, kept as a boolean in the shared preferences
 * file from PrefsStore; until setGpsAccepted runs, hasAcceptedGps returns false.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class GpsPrefs {

    public static void setGpsAccepted(@NonNull Context context) {
        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        editor.putBoolean("HAS_THE_USER_ACCEPTED_GPS", true);
        editor.commit();
    }

    public static boolean hasAcceptedGps(@NonNull Context context) {
        return PrefsStore.getPreferences(context).getBoolean("HAS_THE_USER_ACCEPTED_GPS", false);
    }

}
