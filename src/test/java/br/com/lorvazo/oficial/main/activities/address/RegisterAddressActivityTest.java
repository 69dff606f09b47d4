/*
 * Drives the address screen end to end against a local BackendServer. setUp starts the server,
 * enables clicks and signs in, and tearDown stops it, so each test gets a fresh backend.
 * chooseAddress is public and static so other tests can reuse it: it opens the address flow from a
 * listing, declines the dialog, types a CEP and a number, saves, and returns the finished child
 * activity. The test then checks that the CEP endpoint was called, that the result intent carries
 * a location, and that the listing shows the city text.
 */
package br.com.lorvazo.oficial.main.activities.address;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterAnnouncementActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterAnnouncementActivityTest;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

import static br.com.lorvazo.oficial.AppTestSupport.click;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterAddressActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
        signIn("token-bruno");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** From the listing's location card, without the profile's address: a CEP in Curitiba and the number. */
    public static RegisterAddressActivity chooseAddress(Activity listing) {
        // Remembers the MaterialDialog already showing, or null. The wait below then accepts only
        // a dialog opened by this click, not a stale one left by an earlier step.
        MaterialDialog before = (MaterialDialog) (ShadowDialog.getLatestDialog() instanceof MaterialDialog ? ShadowDialog.getLatestDialog() : null);
        click(listing.findViewById(R.id.card_location));
        // Once the new dialog is up, its negative button is pressed. This is the path the javadoc
        // describes as going on without the profile's address.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != before);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // runChild gets the listing, the expected child class and the steps that fill the form.
        // The child it returns is handed back so callers can read its result intent.
        return VehicleRegisterAnnouncementActivityTest.runChild(listing, RegisterAddressActivity.class, address -> {
            ((EditText) address.findViewById(R.id.edit_cep)).setText("80010000");
            // The street field fills only after the CEP lookup answers, so typing the number and
            // saving wait until it shows the expected street.
            waitFor(() -> "Rua XV de Novembro".equals(((TextView) address.findViewById(R.id.edit_street)).getText().toString()));
            ((EditText) address.findViewById(R.id.edit_number)).setText("1000");
            click(address.findViewById(R.id.btnSaveAddress));
        });
    }

    @Test
    public void cepLookupAndGeocoderGiveTheListingItsPickUpPlace() {
        VehicleRegisterAnnouncementActivity listing = VehicleRegisterAnnouncementActivityTest.openListing();
        RegisterAddressActivity address = chooseAddress(listing);
        assertTrue(backend.called("GET /api/cep/80010000/"));
        LocationVO location = (LocationVO) shadowOf(address).getResultIntent().getSerializableExtra("LOCATION_EXTRA");
        // Coordinates are compared with a delta of 1e-4, so any value within 0.0001 of the
        // expected one passes.
        assertEquals(-25.4296, location.getLatitude(), 1e-4);
        assertEquals(-49.2713, location.getLongitude(), 1e-4);
        // The city label is read on the parent after the child returns, so this checks that the
        // result reached the listing.
        assertEquals("Curitiba, Centro", ((TextView) listing.findViewById(R.id.txt_city)).getText().toString());
    }
}
