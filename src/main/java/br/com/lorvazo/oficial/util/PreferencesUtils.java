/*
 * Reads and writes strings and booleans in one private preferences file named AppPreferences. Each
 * call opens the file from the given Context, and writes are synchronous through commit(). With a
 * null Context, writes do nothing and reads return defaults.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public abstract class PreferencesUtils {
	
	private static String getPreferencesName(){
		return "AppPreferences";
	}
	
	public static void putString(Context context, String key, String value){
		if(context != null){
			SharedPreferences preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
			Editor edit = preferences.edit();
			edit.putString(key, value);
			edit.commit();
		}
	}
	
	public static String getString2(Context context, String key){
		// The two defaults differ: a null context gives an empty string, while a missing key gives
		// null.
		if(context == null)
			return "";
		else{
			SharedPreferences preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
			return preferences.getString(key, null);
		}
	}
	
	public static boolean getBoolean2(Context context, String key){
		if(context != null){
			SharedPreferences preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
			// false comes back both for a missing key and for a null context, so neither can be
			// told apart from a stored false.
			return preferences.getBoolean(key, false);
		}else{
			return false;
		}
	}
	
	public static void putBoolean(Context context, String key, boolean value){
		if(context != null){
			SharedPreferences preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
			Editor edit = preferences.edit();
			edit.putBoolean(key, value);
			edit.commit();
		}
	}

}
