/*
 * Opens the two old listing screens that build a Volley queue and checks that they show their
 * fields. It also checks that the backend records no request at all while they start.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;

import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The two old listing screens that build a Volley queue: they open, and fetch nothing (no geocoder). */
@RunWith(RobolectricTestRunner.class)
public class OldVehicleRegisterVolleyScreensTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        signIn("token-bruno");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void adAndLocationScreensOpenWithoutRequests() {
        ActivityRegisterVehicleAdd ad = start(ActivityRegisterVehicleAdd.class);
        // The ad screen fills its daily value on its own, with no server data.
        assertFalse(((TextView) ad.findViewById(R.id.tvValueDia)).getText().toString().isEmpty());
        RegisterVehicleLocationMapActivity map = start(RegisterVehicleLocationMapActivity.class);
        assertTrue(map.findViewById(R.id.etLocal).isShown());
        // The backend's request log must still be empty after both screens started.
        assertTrue(backend.requests.isEmpty());
    }
}
