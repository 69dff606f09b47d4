/*
 * Wraps one private SharedPreferences file for reading and writing strings, ints, booleans and
 * Gson-serialized objects. Every write goes through one lazily created editor and is committed at
 * once, so each put or remove is persisted synchronously before the method returns.
 */
package br.com.lorvazo.oficial.old.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferencesStore {

    private static final String PREFERENCES_KEY = "LORVAZO";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Gson gson = new Gson();

    public PreferencesStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Creates the editor on the first write and reuses it afterwards; every write method calls
     * this before touching the editor field.
     */
    public void ensureEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    public void putObject(String key, Object value) {
        putString(key, gson.toJson(value));
    }

    /**
     * A missing key yields a null string, which Gson turns into null rather than into an instance
     * of classOfT.
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        String json = getString(key);
        return gson.fromJson(json, classOfT);
    }

    public void putString(String key, String value) {
        ensureEditor();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * A missing key reads as false, so an absent entry and a stored false cannot be told apart
     * here.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putInt(String key, int value) {
        ensureEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        ensureEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void remove(String key) {
        removeValue(key);
    }

    public void removeValue(String key) {
        ensureEditor();
        editor.remove(key);
        editor.commit();
    }

}
