/*
 * Turns a received push payload into a notification. The bundle's "message" string becomes the
 * text, and Gson parses its "params" JSON. When params carries a rental id, tapping the
 * notification opens the rental detail screen with that id; otherwise an empty intent is used.
 * Nothing is shown when the bundle is null, when the JSON parses to null or when the message is
 * blank.
 */
package br.com.lorvazo.oficial.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.BitmapUtils;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.DateUtils;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.main.activities.dashboard.ActivityDashboardRentalDetail;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.vo.notification.NotificationBaseVO;

import com.google.gson.Gson;


public abstract class PushNotifications {

	public static void showPushNotification(Bundle data) {
		if (data != null) {
			handlePushMessage(data.getString("message"), data.getString("params"));
		}
	}

	// Shows a notification that opens the given intent when tapped
	private static void showNotification(@NonNull Context context, int notificationId,
										 @NonNull Intent intentToGo, @NonNull String title, @NonNull String text) {
		// The large icon is decoded from the app resources again on every call.
		Bitmap iconLarge = BitmapUtils.decodeResource(LorvazoApplication.getInstance(), R.drawable.icon_lorvazo_60px, 1);
		NotificationBuilder.show(context, intentToGo, notificationId,
				iconLarge, R.drawable.ic_car_grey600_36dp,
				R.drawable.ic_car_white_36dp, title, text);
		Log.i("Notification test", "Show notification: " + text + ", " + DateUtils.getCurrentDate());
	}

	// Checks the push notification message and alerts the user
	private static void handlePushMessage(String message, String jsonData) {
		// Gson returns null for null or empty JSON, and the next check then skips the
		// notification.
		NotificationBaseVO notification = new Gson().fromJson(jsonData, NotificationBaseVO.class);
		if (notification != null && StringUtils2.isNotBlank(message)) {
			Intent intentToGo = StringUtils2.isNotBlank(notification.getRentalId()) ?
					createRentalIntent(notification.getRentalId()) : new Intent();
			// The id is fixed at 1, so each new push replaces the previous notification instead of
			// stacking.
			showNotification(LorvazoApplication.getContext(), 1, intentToGo,
					LorvazoApplication.getContext().getString(R.string.app_name), message);
		}
	}

	// Creates an Intent which opens the ActivityDashboardRentalDetail having the given rentalId
	private static Intent createRentalIntent(@NonNull String rentalId) {
		Validators.requireNonNull(rentalId, "rentalId");
		Intent intent = new Intent(LorvazoApplication.getContext(), ActivityDashboardRentalDetail.class);
		Bundle extras = new Bundle();
		// The rental id travels under the RENTAL_ID key of the opened intent's extras.
		extras.putString("RENTAL_ID", rentalId);
		intent.putExtras(extras);
		return intent;
	}

}
