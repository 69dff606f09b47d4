/*
 * Receives messages from Google Cloud Messaging and passes each message's data bundle to
 * PushNotifications, which decides whether to show a notification.
 */
package br.com.lorvazo.oficial.gcm;

import android.os.Bundle;
import android.util.Log;

import br.com.lorvazo.oficial.notification.PushNotifications;

/**
 * Manipulates the Push Notifications.
 *
 */
public class PushNotificationService extends com.google.android.gms.gcm.GcmListenerService {

	@Override
	public void onMessageReceived(String from, Bundle data) {
		PushNotifications.showPushNotification(data);
		Log.i("Notification teste", "recebeu mensagem");
	}

}
