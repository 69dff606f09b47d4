/*
 * Robolectric tests for the reviews screen, reached from the detail screen's show-all-reviews
 * button, each run against a backend started in setUp and stopped in tearDown. One test lets the
 * screen load, then checks that it posts to the vehicle 11 reviews endpoint and fills its list.
 * The other removes the active network first, then checks that the screen offers Wi-Fi settings
 * instead of calling the backend.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;

import org.robolectric.shadows.ShadowDialog;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.next;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.openByLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailReviewsActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        signIn("token-ana");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void reviewsListsTheCarsReviews() {
        VehicleDetailActivity detail = openByLink("https://www.rentals.example/vehicle11");
        detail.findViewById(R.id.bt_show_all_reviews).performClick();
        VehicleDetailReviewsActivity reviews = start(VehicleDetailReviewsActivity.class, next(detail));
        // The list is looked up only after the request is seen. It fills once the response is
        // bound, so its adapter may still be null or short, and the test polls for at least two
        // rows.
        waitFor(() -> backend.called("POST /api/vehicle/11/reviews"));
        RecyclerView rows = (RecyclerView) reviews.findViewById(R.id.recyclerview_reviews);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void reviewsWithoutConnectionOfferWifiSettings() {
        VehicleDetailActivity detail = openByLink("https://www.rentals.example/vehicle11");
        detail.findViewById(R.id.bt_show_all_reviews).performClick();
        // The intent is taken from the detail screen and the network is cut before the reviews
        // screen starts, so that screen finds no connection when it starts.
        Intent toReviews = next(detail);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how Robolectric's ConnectivityManager shadow reports
        // having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        VehicleDetailReviewsActivity reviews = start(VehicleDetailReviewsActivity.class, toReviews);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts the system Wi-Fi picker, and the reviews request must not
        // have been sent at all.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", next(reviews).getAction());
        assertFalse(backend.called("POST /api/vehicle/11/reviews"));
    }
}
