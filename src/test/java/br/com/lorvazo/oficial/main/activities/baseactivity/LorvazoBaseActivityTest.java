/*
 * Checks the base activity's offline handling through MyVehiclesActivity. With no active network,
 * starting the screen shows a MaterialDialog whose positive button opens the Wi-Fi picker, and the
 * vehicle list request is never sent. No enableClicks call is made here because the dialog button
 * is pressed directly.
 */
package br.com.lorvazo.oficial.main.activities.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LorvazoBaseActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        signIn("token-bruno");
    }

    @After
    public void tearDown() {
        // Runs pending main-looper tasks before the server stops, so work queued by the screen
        // finishes while the backend is still up.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void withoutConnectionTheErrorDialogOffersTheWifiSettings() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the offline case is set up.
        shadowOf(cm).setActiveNetworkInfo(null);
        MyVehiclesActivity cars = start(MyVehiclesActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button is expected to start an activity, read here from the screen's
        // shadow.
        Intent wifi = shadowOf(cars).getNextStartedActivity();
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", wifi.getAction());
        // Asserts that the request was never made, not merely that it failed.
        assertFalse(backend.called("POST /api/me/vehicle/all"));
    }
}
