/*
 * Opens the old vehicle listing screens directly, each with the owner's profile in the intent or
 * with no extras. It checks what each shows, and checks the address step when its save fails.
 * withProfile reads Bruno's (user 2) profile from backend state and puts it under the key named
 * after ProfileNewVO. The backend runs per test with Bruno signed in.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old listing screens, which nothing starts: each opens with the data it is started with. */
@RunWith(RobolectricTestRunner.class)
public class OldVehicleRegisterScreensTest {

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

    /**
     * Screens find the profile under the simple class name ProfileNewVO, so the extra uses that as
     * its key. User 2 matches the token signed in by setUp.
     */
    private Intent withProfile(Class<? extends Activity> screen) {
        ProfileNewVO profile = BackendServer.GSON.fromJson(backend.state().profileOf(backend.state().user(2)), ProfileNewVO.class);
        return new Intent(context(), screen).putExtra(ProfileNewVO.class.getSimpleName(), profile);
    }

    @Test
    public void userProfileStepShowsTheOwnersData() {
        RegisterVehicleUserProfileActivity screen = start(RegisterVehicleUserProfileActivity.class,
                withProfile(RegisterVehicleUserProfileActivity.class));
        // The owner's name is shown, and his email is filled but locked against editing.
        assertEquals("Bruno", ((TextView) screen.findViewById(R.id.tvNomeProfileCadastroCarro)).getText().toString());
        EditText email = (EditText) screen.findViewById(R.id.etEmailCadastroVeiculo);
        assertFalse(email.getText().toString().isEmpty());
        assertFalse(email.isEnabled());
    }

    @Test
    public void addressAndInfoStepsOpenWithTheProfile() {
        Activity address = start(RegisterVehicleAddressActivity.class, withProfile(RegisterVehicleAddressActivity.class));
        Activity info = start(RegisterVehicleInfoActivity.class, withProfile(RegisterVehicleInfoActivity.class));
        // The address step must show its CEP field once started with the profile.
        assertTrue(address.findViewById(R.id.etCep).isShown());
        assertFalse(info.isFinishing());
    }

    @Test
    public void addressSaveThatFailsHidesTheProgressAndSaysSo() {
        Activity address = start(RegisterVehicleAddressActivity.class, withProfile(RegisterVehicleAddressActivity.class));
        // Every field the address save reads gets the same text, so the save is not stopped for an
        // empty field and really sends a request.
        for (int id : new int[]{R.id.etRoute, R.id.etNumber, R.id.etNeighborhood, R.id.tvCidadeValue, R.id.tvEstadoValue}) {
            ((TextView) address.findViewById(id)).setText("Centro");
        }
        // Replacing the token after the screen opened makes the save request go out with a token
        // the backend does not accept, so the save fails.
        signIn("token-nobody");
        address.findViewById(R.id.btConfirmaEndereco).performClick();
        // The failure must show a toast and hide the progress dialog, which is taken as the latest
        // dialog shown.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void featuresAndInsuranceListsShowTheirChoices() {
        // Started with no extras, both lists must still have at least one choice.
        RegisterVehicleFeaturesActivity features = start(RegisterVehicleFeaturesActivity.class);
        assertTrue(((ListView) features.findViewById(R.id.lvOpcionais)).getAdapter().getCount() > 0);
        RegisterVehicleInsuranceActivity insurance = start(RegisterVehicleInsuranceActivity.class);
        assertTrue(((ListView) insurance.findViewById(R.id.lvSeguradoras)).getAdapter().getCount() > 0);
    }

    @Test
    public void initGalleryAndCameraScreensOpen() {
        Activity init = start(RegisterVehicleInitActivity.class);
        Activity gallery = start(RegisterVehicleGalleryPhotosActivity.class);
        Activity camera = start(RegisterVehicleCameraPhotoActivity.class);
        // The init step shows its start button; the gallery and camera steps only have to stay
        // open.
        assertTrue(init.findViewById(R.id.btStartRegister).isShown());
        assertFalse(gallery.isFinishing() || camera.isFinishing());
    }
}
