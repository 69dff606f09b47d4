/*
 * Robolectric tests for the RENAVAM step that follows publishing a new car without a RENAVAM.
 * openRenavamStep publishes a filled listing, answers the dialog that asks for the RENAVAM with
 * its positive button and starts the step. saveRenavamAndCrlv enters the number, takes the CRLV
 * picture through the camera and presses the save button again. The tests check what the backend
 * stores and that an empty number sends nothing.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.CameraActivity;
import br.com.lorvazo.oficial.util.CameraHelper;

import static br.com.lorvazo.oficial.AppTestSupport.click;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleRegisterRenavamActivityTest {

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

    /** A new car published without RENAVAM; the owner says the car is in his name. */
    public static VehicleRegisterRenavamActivity openRenavamStep() {
        VehicleRegisterAnnouncementActivity listing = VehicleRegisterAnnouncementActivityTest.openListing();
        VehicleRegisterAnnouncementActivityTest.fillListing(listing);
        // The earlier dialog is kept, so the wait ends on the dialog shown after publishing rather
        // than on an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(listing.findViewById(R.id.bt_publish));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != before);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button makes the listing start the RENAVAM step, which is built from that
        // intent.
        return start(VehicleRegisterRenavamActivity.class, waitForStarted(listing, VehicleRegisterRenavamActivity.class));
    }

    /** The number, then the CRLV photo; the same button then goes on. */
    public static void saveRenavamAndCrlv(VehicleRegisterRenavamActivity renavam) throws Exception {
        ((EditText) renavam.findViewById(R.id.edit_renavam)).setText("12345678900");
        // The first save with a number shows the tutorial panel, which must be visible before the
        // photo button is used.
        click(renavam.findViewById(R.id.bt_save_renavam));
        waitFor(() -> renavam.findViewById(R.id.ll_fake_tutorial_dialog).isShown());
        click(renavam.findViewById(R.id.btn_picture_cnh));
        Intent camera = waitForStarted(renavam, CameraActivity.class);
        // As on the listing, a real JPEG is written to the file named in the camera intent before
        // RESULT_OK is returned.
        VehicleRegisterAnnouncementActivityTest.writePicture(((CameraHelper.CapturedPhoto) camera.getSerializableExtra("cameraPojo")).file);
        shadowOf(renavam).receiveResult(camera, Activity.RESULT_OK, null);
        // The panel hides once the photo is back. The second press of the same button then goes
        // on.
        waitFor(() -> !renavam.findViewById(R.id.ll_fake_tutorial_dialog).isShown());
        click(renavam.findViewById(R.id.bt_save_renavam));
    }

    @Test
    public void renavamAndCrlvAreSavedThenTheListingIsDone() throws Exception {
        VehicleRegisterRenavamActivity renavam = openRenavamStep();
        saveRenavamAndCrlv(renavam);
        JsonObject car = backend.state().vehicles.get(backend.state().vehicles.size() - 1);
        assertEquals("12345678900", car.get("renavam").getAsString());
        // The owner CPF is checked as stored, though this test never enters it.
        assertEquals("11144477735", car.get("renavamOwnerCpf").getAsString());
        // The crlv field holds a key found in the backend's media store, so the picture was
        // uploaded.
        assertTrue(backend.state().media.containsKey(car.get("crlv").getAsString()));
        // The done screen must be started, and the RENAVAM step must be finishing.
        waitForStarted(renavam, ActivityVehicleRegisterDone.class);
        assertTrue(renavam.isFinishing());
    }

    @Test
    public void emptyRenavamIsNotSent() {
        VehicleRegisterRenavamActivity renavam = openRenavamStep();
        // Saving with an empty field neither shows the panel nor sends an edit.
        click(renavam.findViewById(R.id.bt_save_renavam));
        assertFalse(renavam.findViewById(R.id.ll_fake_tutorial_dialog).isShown());
        // Index 4 is the car openRenavamStep created after the four cars the backend starts with.
        assertFalse(backend.called("POST /api/me/vehicle/" + backend.state().vehicles.get(4).get("id") + "/edit"));
    }
}
