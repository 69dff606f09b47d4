/*
 * Checks that a push message received by PushNotificationService becomes a notification whose tap
 * opens the rental detail screen. receive builds the Intent the GCM listener gets, carrying the
 * message text and a JSON params string, and drives the service through create and a start
 * command. The test then waits for the notification and inspects its text and its saved content
 * Intent.
 */
package br.com.lorvazo.oficial.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GcmListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import br.com.lorvazo.oficial.main.activities.dashboard.ActivityDashboardRentalDetail;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE));

    private void receive(String message, String params) {
        Intent push = new Intent(GcmListenerService.ACTION_RECEIVE)
                .putExtra("from", "sender").putExtra("message", message).putExtra("params", params);
        // startCommand(0, 1) passes no flags and start id 1, as a first start request would.
        Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void rentalMessageNotifiesAndOpensTheRental() {
        receive("Seu aluguel foi aprovado", "{\"RentalId\":\"42\"}");
        waitFor(() -> notifications.size() == 1);

        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Seu aluguel foi aprovado", shadowOf(notification).getContentText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityDashboardRentalDetail.class.getName(), tap.getComponent().getClassName());
        // The RentalId from the params JSON arrives as the RENTAL_ID extra and is still a string:
        // "42" goes in and "42" comes out.
        assertEquals("42", tap.getStringExtra("RENTAL_ID"));
    }
}
