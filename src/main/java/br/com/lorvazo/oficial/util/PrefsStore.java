package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Single access point to the private "LORVAZO" preferences file, which every prefs helper here
 * shares.
 */
public class PrefsStore {

    /**
     * Each call returns a new editor, so callers must commit the editor they wrote to.
     */
    public static SharedPreferences.Editor getEditor(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        return context.getSharedPreferences("LORVAZO", Context.MODE_PRIVATE).edit();
    }

    public static SharedPreferences getPreferences(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        return context.getSharedPreferences("LORVAZO", Context.MODE_PRIVATE);
    }

}
