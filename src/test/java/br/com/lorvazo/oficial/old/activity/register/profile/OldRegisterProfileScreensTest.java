/*
 * Opens each old profile registration screen directly and checks that it gets its data. That data
 * comes either from the backend profile call or from a profile saved in PreferencesStore under
 * "profileJson" or passed in the intent. The backend runs per test with Ana signed in. Some tests
 * wait for a request to reach the backend; the licence test also submits the form and waits for
 * the create call.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The old profile registration screens, which nothing starts: each opens with its data. */
@RunWith(RobolectricTestRunner.class)
public class OldRegisterProfileScreensTest {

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
    public void personalDataShowsTheProfileFromTheServer() {
        RegisterPersonalDataActivity screen = start(RegisterPersonalDataActivity.class);
        TextView name = (TextView) screen.findViewById(R.id.tvValueNomeLocatario);
        // The profile arrives asynchronously, so the test waits for the name to appear. The other
        // fields are only read once that has happened.
        waitFor(() -> "Ana".equals(name.getText().toString()));
        assertEquals("ana@exemplo.com.br", ((EditText) screen.findViewById(R.id.etEmailLocatario)).getText().toString());
        // Only checks that the CPF field is not empty, so the test does not depend on how the
        // number is formatted.
        assertFalse(((EditText) screen.findViewById(R.id.etNumeroCpf)).getText().toString().isEmpty());
        assertEquals("12/04/1990", ((EditText) screen.findViewById(R.id.etDataNascimentoLocatario)).getText().toString());
    }

    @Test
    public void cnhAndPhoneScreensLoadTheProfile() {
        RegisterCnhActivity cnh = start(RegisterCnhActivity.class);
        // The licence screen must fetch the profile with a POST; waitFor polls the backend's
        // recorded requests for it.
        waitFor(() -> backend.called("POST /api/me/profile"));
        assertNotNull(cnh.findViewById(R.id.etNumeroCnh));
        // Clearing the recorded requests makes the next wait see only the phone screen's own call.
        // Otherwise it would pass at once on the licence screen's earlier request.
        backend.requests.clear();
        RegisterPhoneActivity phone = start(RegisterPhoneActivity.class);
        waitFor(() -> backend.called("POST /api/me/profile"));
        assertFalse(phone.isFinishing());
    }

    @Test
    public void codeValidAndFindCodeScreensOpen() {
        ProfileNewVO profile = BackendServer.GSON.fromJson(backend.state().profileOf(backend.state().user(1)), ProfileNewVO.class);
        // These screens read the profile from the preferences store rather than the server, so it
        // is saved before any of them starts.
        new PreferencesStore(context()).putObject("profileJson", profile);
        Activity code = start(RegisterPhoneInformCodeActivity.class,
                new Intent(context(), RegisterPhoneInformCodeActivity.class).putExtra("phone", "41999887766"));
        Activity valid = start(RegisterPhoneIsValidActivity.class,
                new Intent(context(), RegisterPhoneIsValidActivity.class).putExtra("profile", profile));
        Activity findCode = start(RegisterFindCodeCnhActivity.class);
        assertFalse(code.isFinishing() || valid.isFinishing() || findCode.isFinishing());
    }

    @Test
    public void cnhOfUserWithoutDriverProfileIsCreated() {
        // Switches to Bruno (user 2) and stores his profile, so the licence screen works on his
        // data.
        signIn("token-bruno");
        ProfileNewVO profile = BackendServer.GSON.fromJson(backend.state().profileOf(backend.state().user(2)), ProfileNewVO.class);
        new PreferencesStore(context()).putObject("profileJson", profile);
        RegisterCnhActivity cnh = start(RegisterCnhActivity.class);
        ((EditText) cnh.findViewById(R.id.etNumeroCnh)).setText("12345678900");
        ((EditText) cnh.findViewById(R.id.etCodigoSeguranca)).setText("98765432100");
        // With both licence fields filled, confirming must send the driver-profile create request
        // to the backend; the test waits until it is recorded.
        cnh.findViewById(R.id.btConfirmaCnh).performClick();
        waitFor(() -> backend.called("POST /api/me/profile/driver/create"));
    }
}
