/*
 * Static helpers that keep Credentials and two registration flags in private SharedPreferences.
 * Each credential field maps to a fixed key; writes go in one editor batch that is committed
 * synchronously, and reads return null for any key that is absent. Registration status is a
 * separate boolean key set by markRegistered. clearCredentials wipes the whole file, not just the
 * four credential keys.
 */
package br.com.lorvazo.oficial.credentials;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util.Validators;

public class CredentialsStore {

    public static Credentials getCredentials(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        // Reads use the "LORVAZO" file directly while writes use PrefsStore.getEditor; the two must
        // refer to the same file for saved values to read back.
        SharedPreferences prefs = context.getSharedPreferences("LORVAZO", Context.MODE_PRIVATE);
        // Each missing key yields null, so on a fresh install this returns an object whose four
        // fields are null, never null itself.
        Credentials credentials = new Credentials();
        credentials.setUserId(prefs.getString("facebookIdUser", null));
        credentials.setToken(prefs.getString("token", null));
        credentials.setExpireDate(prefs.getString("expire", null));
        credentials.setTokenType(prefs.getString("token_type", null));
        return credentials;
    }

    public static void saveCredentials(@NonNull Context context, @NonNull Credentials credentialsVO) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(credentialsVO, "credentialsVO");
        SharedPreferences.Editor prefs = PrefsStore.getEditor(context);
        // Every field is written, and a null value removes its key, so saving an object with only
        // a user id drops any stored token, expiry and token type.
        prefs.putString("facebookIdUser", credentialsVO.getUserId());
        prefs.putString("token", credentialsVO.getToken());
        prefs.putString("expire", credentialsVO.getExpireDate());
        prefs.putString("token_type", credentialsVO.getTokenType());
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        prefs.commit();
    }

    public static void markRegistered(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences.Editor prefs = PrefsStore.getEditor(context);
        prefs.putBoolean("REGISTERED", true);
        prefs.commit();
    }

    public static boolean isRegistered(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("LORVAZO", Context.MODE_PRIVATE);
        // Stays false until markRegistered has run against the same file.
        return prefs.getBoolean("REGISTERED", false);
    }

    public static boolean isUnregisterRequested(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("LORVAZO", Context.MODE_PRIVATE);
        return prefs.getBoolean("UNREGISTER_USER", false);
    }

    public static void clearCredentials(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences.Editor prefs = PrefsStore.getEditor(context);
        // clear removes every key in the editor's file, including any registration flags stored
        // there, not only the credential keys.
        prefs.clear();
        prefs.commit();
    }
}
