/*
 * Drives the vehicle list screen against the local backend with a signed-in user. Each test first
 * waits for the MaterialDialog the screen opens on start, then reaches a location through a city
 * button, the city spinner or the GPS consent. It then checks what the search sent, either the
 * latitude the backend stored for user 1 or whether POST /api/vehicle/search was made at all. It
 * also checks what the list shows: its adapter count, the empty-city block or the empty-search
 * block. Refresh and paging are driven through the SwipeRefreshLayout listener and RecyclerView
 * scrolling.
 */
package br.com.lorvazo.oficial.main.activities;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.StartApp;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.GpsPrefs;
import br.com.lorvazo.oficial.util.SearchPrefs;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleListActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Every test here runs with the stored credentials of a seeded user.
        signIn("token-ana");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static RecyclerView list(VehicleListActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview_vehicles);
    }

    private static int count(VehicleListActivity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // There may be no adapter before the first search; counting that as 0 lets waitFor poll
        // from the start without a null check.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void cityButtonSearchesThereAndListsTheCars() {
        VehicleListActivity activity = start(VehicleListActivity.class);
        // The dialog is the GPS consent, as the GPS tests show. Waiting for it means the screen's
        // start-up has reached that point before the city button is clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        activity.findViewById(R.id.btCity1).performClick();
        waitFor(() -> count(activity) > 0);
        assertEquals(2, count(activity));
        // The search sent the first city's coordinates, which the backend stored as user 1's
        // location; the comparison allows 1e-6.
        assertEquals(-25.430071, backend.state().user(1).location.get("latitude").getAsDouble(), 1e-6);
        RecyclerView list = list(activity);
        list.measure(0, 0);
        // RecyclerView creates child views only during layout, so measuring it and laying it out
        // 2000 pixels tall is what makes getChildAt(0) return the first card.
        list.layout(0, 0, 480, 2000);
        TextView info = (TextView) list.getChildAt(0).findViewById(R.id.tvInfoVehicle);
        assertTrue(info.getText().toString(), info.getText().toString().contains("Gol"));
    }

    @Test
    public void citySpinnerSearchesThere() {
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        activity.findViewById(R.id.btCity1).performClick();
        waitFor(() -> count(activity) == 2);
        Spinner cities = (Spinner) activity.findViewById(R.id.spinner_toolbar);
        waitFor(cities::isEnabled);
        // Index 1 is the second entry; its search returns one car and stores a different latitude.
        cities.setSelection(1);
        waitFor(() -> count(activity) == 1);
        assertEquals(-23.5500878, backend.state().user(1).location.get("latitude").getAsDouble(), 1e-6);
    }

    /** With the GPS off the consent leads to the location settings dialog, whose cancel shows the cities. */
    @Test
    public void gpsConsentWithGpsOffOffersLocationSettings() throws Exception {
        StartApp.grantInstallPermissions();
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, accepting consent cannot get a fix and must lead to the
        // location settings dialog instead.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog consent = (MaterialDialog) ShadowDialog.getLatestDialog();
        consent.getActionButton(DialogAction.POSITIVE).performClick();
        // The acceptance is stored in GpsPrefs right away, before any later dialog.
        assertTrue(GpsPrefs.hasAcceptedGps(context()));
        waitFor(() -> ShadowDialog.getLatestDialog() != consent);
        MaterialDialog settings = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.title_gps_nao_habilitado), settings.getContentView().getText().toString());
        // Cancelling the settings dialog falls back to the city choice, which uses the same block
        // an empty city shows.
        settings.getActionButton(DialogAction.NEGATIVE).performClick();
        View cities = activity.findViewById(R.id.rlBlockNotificationEmptyList);
        waitFor(() -> cities.getVisibility() == View.VISIBLE);
    }

    private static VehicleListActivity acceptGpsWithThePhoneAt(double latitude, double longitude) throws Exception {
        StartApp.grantInstallPermissions();
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // The provider is turned on and a fix is simulated before the screen starts, so a location
        // already exists when consent is accepted; the fix carries the current time.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return activity;
    }

    @Test
    public void gpsConsentSearchesAroundThePhone() throws Exception {
        // The phone's own latitude, not a city's preset one, reaches the backend, and the search
        // finds two cars.
        VehicleListActivity activity = acceptGpsWithThePhoneAt(-25.43, -49.27);
        waitFor(() -> count(activity) == 2);
        assertEquals(-25.43, backend.state().user(1).location.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void phoneOutsideTheServedCitiesShowsTheCities() throws Exception {
        VehicleListActivity activity = acceptGpsWithThePhoneAt(-3.119, -60.021);
        View cities = activity.findViewById(R.id.rlBlockNotificationEmptyList);
        waitFor(() -> cities.getVisibility() == View.VISIBLE);
        // Coordinates outside every served city show the city block without any search request.
        assertFalse(backend.called("POST /api/vehicle/search"));
    }

    @Test
    public void cityWithoutCarsShowsItsMessage() {
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        activity.findViewById(R.id.btCity4).performClick();
        // rlBlockNotificationEmptyList also holds the city choice, so waiting for the search call
        // first ties the visibility check to the search's outcome.
        waitFor(() -> backend.called("POST /api/vehicle/search"));
        View empty = activity.findViewById(R.id.rlBlockNotificationEmptyList);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity));
    }

    @Test
    public void savedFeaturesNoCarHasShowTheirMessage() {
        // Saved feature id 7 narrows the search so that nothing matches, and this kind of empty
        // result uses its own block, rlBlockNotificationEmptyListSearch.
        SearchPrefs.saveFeatureIds(context(), new int[]{7});
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        activity.findViewById(R.id.btCity1).performClick();
        View notFound = activity.findViewById(R.id.rlBlockNotificationEmptyListSearch);
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity));
    }

    @Test
    public void pullToRefreshSearchesAgain() {
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        activity.findViewById(R.id.btCity1).performClick();
        waitFor(() -> count(activity) == 2);
        // A copy of vehicle 12 with the new id 99 becomes a third car for the city: 2 before the
        // refresh, 3 after it.
        JsonObject car = backend.state().vehicle(12).deepCopy();
        car.addProperty("id", 99);
        backend.state().vehicles.add(car);
        pullToRefresh(activity);
        waitFor(() -> count(activity) == 3);
    }

    /** Pulls the list down, as the user does to refresh it. */
    public static void pullToRefresh(VehicleListActivity activity) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.srlRefresh);
        try {
            // SwipeRefreshLayout keeps its listener in the private mListener field; calling
            // onRefresh on it runs what a pull would run, without any touch events.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Fails the test when the field cannot be read.
            throw new AssertionError(e);
        }
    }

    @Test
    public void scrollingLoadsTheNextPageUntilTheEnd() {
        // 25 copies of vehicle 11 plus the city's 2 cars make 27 results: a first page of 20, then
        // 7 more.
        for (int i = 0; i < 25; i++) {
            JsonObject car = backend.state().vehicle(11).deepCopy();
            car.addProperty("id", 100 + i);
            backend.state().vehicles.add(car);
        }
        VehicleListActivity activity = start(VehicleListActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        activity.findViewById(R.id.btCity1).performClick();
        waitFor(() -> count(activity) == 20);
        RecyclerView list = list(activity);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Scrolling to position 19, the last loaded card, triggers the next page load: 20 + 7 =
        // 27.
        list.scrollToPosition(19);
        waitFor(() -> count(activity) == 27);
        // a refresh starts again from the first page
        pullToRefresh(activity);
        // Returning to 20 shows that the refresh dropped the extra page instead of keeping 27 or
        // appending to it.
        waitFor(() -> count(activity) == 20);
    }
}
