/*
 * Robolectric tests that open three car-detail screens straight from intents carrying vehicle 11
 * of the local backend, and check what they show. Each test starts a fresh BackendServer and stops
 * it afterwards. In the reviews test the reviews screen must be started before the images screen,
 * whose intent carries only an index. The map test waits for the map to be ready before it reads
 * the markers.
 */
package br.com.lorvazo.oficial.old.activity.vehicle;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The old car detail sub-screens, which nothing starts: each opens with its car. */
@RunWith(RobolectricTestRunner.class)
public class OldVehicleDetailScreensTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the car as the screens receive it: the backend's summary JSON for vehicle 11, parsed
     * with the backend's own Gson into a VehicleVO, so the fields match what the server sends.
     */
    private VehicleVO gol() {
        return BackendServer.GSON.fromJson(backend.state().vehicleSummary(backend.state().vehicle(11)), VehicleVO.class);
    }

    /**
     * A wrong id or a view that is not a TextView fails the test with an exception rather than a
     * failed assertion.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewsLoadTheCarsDetailAndTheImagesShowIt() {
        VehicleDetailReviewsActivity reviews = start(VehicleDetailReviewsActivity.class,
                new Intent(context(), VehicleDetailReviewsActivity.class).putExtra("vehicle", gol()));
        // The count only appears once the screen has loaded the car's detail from the backend, so
        // the test polls until the label begins with "2 " instead of asserting at once.
        waitFor(() -> text(reviews, R.id.tvNumberReviews).startsWith("2 "));
        assertEquals("Volkswagen Gol", text(reviews, R.id.tvToolbarTitle));

        // the images screen reads the car and detail the reviews screen stored
        VehicleDetailImagesActivity images = start(VehicleDetailImagesActivity.class,
                new Intent(context(), VehicleDetailImagesActivity.class).putExtra("index", 0));
        assertEquals("Volkswagen Gol", text(images, R.id.tvToolbarTitle));
        // The year is not in this intent, which holds only the index, so the title and subtitle
        // show that the detail stored earlier was read.
        assertEquals("2015", text(images, R.id.tvToolbarSubtitle));
    }

    @Test
    public void mapShowsTheCarAtItsPlace() {
        VehicleVO car = gol();
        VehicleDetailMapActivity map = start(VehicleDetailMapActivity.class,
                new Intent(context(), VehicleDetailMapActivity.class).putExtra("vehicle", car)
                        .putExtra("latitude", -25.43).putExtra("longitude", -49.27));
        assertEquals("Volkswagen Gol", text(map, R.id.tvToolbarTitle));
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapView);
        // A one-slot array lets the lambda hand the map back, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] ready = new GoogleMap[1];
        fragment.getMapAsync(m -> ready[0] = m);
        // getMapAsync can deliver the map later, so the markers are read only after the callback
        // has run.
        waitFor(() -> ready[0] != null);
        assertEquals(1, ready[0].getMarkers().size());
        Marker marker = ready[0].getMarkers().get(0);
        // A tolerance of 1e-6 degrees allows for double rounding while still requiring the marker
        // to sit at the intent's coordinates.
        assertEquals(-25.43, marker.getPosition().latitude, 1e-6);
        assertEquals(-49.27, marker.getPosition().longitude, 1e-6);
    }
}
