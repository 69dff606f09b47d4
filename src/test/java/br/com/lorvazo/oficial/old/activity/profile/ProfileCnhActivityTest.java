/*
 * Checks that the licence screen fills its fields from the profile handed to it in the intent, not
 * from a server call. The test builds the profile from the backend's JSON for user 1, adds a
 * driver profile with licence numbers, and converts it with the backend's Gson. It then starts the
 * screen with that profile under the key "PROFILE_EXTRA".
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ProfileCnhActivityTest {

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
    public void opensWithTheLicenceOfTheProfileItIsGiven() {
        // The backend's JSON for user 1 is extended with a driver profile holding the two licence
        // numbers. hasDriverProfile is set to true so the converted object says the same.
        JsonObject json = backend.state().profileOf(backend.state().user(1));
        JsonObject cnh = new JsonObject();
        cnh.addProperty("numeroRegistro", "01234567890");
        cnh.addProperty("numeroSeguranca", "98765432101");
        JsonObject driver = new JsonObject();
        driver.add("cnh", cnh);
        json.add("driverProfile", driver);
        json.addProperty("hasDriverProfile", true);
        // Converting with the backend's own Gson gives the same field mapping as a profile that
        // came from the server.
        ProfileNewVO profile = BackendServer.GSON.fromJson(json, ProfileNewVO.class);

        ProfileCnhActivity screen = start(ProfileCnhActivity.class,
                new Intent(context(), ProfileCnhActivity.class).putExtra("PROFILE_EXTRA", profile));

        assertEquals("01234567890", ((EditText) screen.findViewById(R.id.etCnhNumber)).getText().toString());
        assertEquals("98765432101", ((EditText) screen.findViewById(R.id.etSecurityCode)).getText().toString());
        // The CPF field is shown but must not be editable on this screen.
        assertFalse(((EditText) screen.findViewById(R.id.etCpf)).isEnabled());
    }
}
