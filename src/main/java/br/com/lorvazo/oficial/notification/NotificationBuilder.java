/*
 * Builds and posts one status-bar notification from a title, a text, icons and a target intent, in
 * a single static call. The caller supplies both a regular and a flat small icon, and the flat one
 * is used on Lollipop and later. The notification cancels itself when tapped. It shows the full
 * text when expanded and vibrates once.
 */
package br.com.lorvazo.oficial.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import br.com.lorvazo.oficial.util.Validators;

/**
 * Builder for simplify the notification creation.
 */
public abstract class NotificationBuilder {

	// Shows a notification with given parameters
	public static void show(@NonNull Context context, @NonNull Intent intentToGo, @NonNull int notificationId,
							Bitmap iconLarge, @DrawableRes @NonNull int iconSmall,
							@DrawableRes @NonNull int iconFlatSmall, @NonNull String title, @NonNull String text) {
		Validators.requireNonNull(context, "context");
		Validators.requireNonNull(intentToGo, "intentToGo");
		Validators.requireNonNull(title, "title");
		Validators.requireNonNull(text, "text");

		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and
		// replaces its extras with this intent's, so the newest intent wins.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentToGo, PendingIntent.FLAG_UPDATE_CURRENT);
		iconSmall = isLollipopOrLater() ? iconFlatSmall : iconSmall;

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(iconSmall)
				.setContentTitle(title)
				.setAutoCancel(true)
				.setContentText(text)
				.setOngoing(false)
				.setWhen(0l)
				.setContentIntent(pendingIntent)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
		if (iconLarge != null) {
			builder.setLargeIcon(iconLarge);
		}

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification();
		// The pattern is in milliseconds and starts with a delay: wait 300 ms, then vibrate for
		// 300 ms.
		notification.vibrate = new long[] {300, 300};
		// Posting under an id that is already shown replaces that notification.
		notificationManager.notify(notificationId, notification);
	}

	// Checks if API Level is Lollipop or later
	private static boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

}
