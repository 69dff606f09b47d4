/*
 * Robolectric test that opens a car's detail screen through its deep link, taps the owner card,
 * and checks that the public profile page loads the owner's web page from the test backend. It
 * reuses openByLink and next from VehicleDetailActivityTest, which wait for the detail data to
 * show and for the started intent.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivity;

import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.next;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.openByLink;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicProfileActivityTest {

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
    public void ownerCardOpensThePublicProfile() {
        // The owner of vehicle11 is expected to be profile 2, as the PROFILE_ID assertion below
        // checks.
        VehicleDetailActivity detail = openByLink("https://www.rentals.example/vehicle11");
        detail.findViewById(R.id.rlProfileOwner).performClick();
        Intent profile = next(detail);
        // The -1 default makes a missing extra fail the comparison instead of throwing.
        assertEquals(2, profile.getIntExtra("PROFILE_ID", -1));
        PublicProfileActivity page = start(PublicProfileActivity.class, profile);
        WebView web = (WebView) page.findViewById(R.id.web_view_profile);
        // The expected address is built from backend.url(), so the page follows the test server's
        // base and carries the hidesmartbanner query.
        assertEquals(backend.url() + "/app-user/2?hidesmartbanner=true", shadowOf(web).getLastLoadedUrl());
    }
}
