/*
 * Robolectric test that opens the detail screen for the link ending in vehicle11, taps its
 * location card and starts the map screen with the intent the detail screen fired. A backend is
 * started before the test and stopped after it. The test waits until the map fragment hands over
 * its GoogleMap and that map holds a marker, then checks the first marker's coordinates.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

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

import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.next;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.openByLink;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailMapActivityTest {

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
    public void mapShowsAMarkerAtTheCar() {
        VehicleDetailActivity detail = openByLink("https://www.rentals.example/vehicle11");
        detail.findViewById(R.id.card_location).performClick();
        VehicleDetailMapActivity map = start(VehicleDetailMapActivity.class, next(detail));
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_view);
        // A one-slot array lets the lambda store the map, because a lambda can only capture
        // effectively final locals. The slot stays null until the callback runs.
        GoogleMap[] ready = new GoogleMap[1];
        fragment.getMapAsync(m -> ready[0] = m);
        // The callback and the marker can arrive after getMapAsync returns, so the test polls
        // until the map is set and holds at least one marker before it reads index 0.
        waitFor(() -> ready[0] != null && !ready[0].getMarkers().isEmpty());
        Marker marker = ready[0].getMarkers().get(0);
        // Coordinates are doubles, so each is compared with a tolerance of 1e-6 degrees.
        assertEquals(-25.4312, marker.getPosition().latitude, 1e-6);
        assertEquals(-49.2712, marker.getPosition().longitude, 1e-6);
    }
}
