/*
 * Logs exceptions, errors and info messages to Logcat only when EnvironmentSwitcher reports a
 * non-production environment; blank error and info texts are dropped.
 */
package br.com.lorvazo.oficial.progress.logging;

import android.util.Log;

import br.com.lorvazo.oficial.util.EnvironmentSwitcher;
import br.com.lorvazo.oficial.util2.ExceptionUtils;
import br.com.lorvazo.oficial.util2.StringUtils2;

public abstract class Logger2 {

	public static void logException(Throwable e) {
		// An exception with no message is still logged, as an empty string.
		if (!EnvironmentSwitcher.isProdEnvironment())
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));
	}
	
	public static void logError(String error) {
		if (!EnvironmentSwitcher.isProdEnvironment()) {
			if (StringUtils2.isNotBlank(error))
				Log.e("LogError", error);
		}
	}
	
	public static void logInfo(String title, String info) {
		if (!EnvironmentSwitcher.isProdEnvironment()) {
			if (StringUtils2.isNotBlank(info))
				Log.i(title, info);
		}
	}
}
