/*
 * Robolectric test of what the app does when the server ends its session. A user signs in with a
 * token the local backend issued and reaches the vehicle list through the splash screen. The
 * backend then issues that user a new token. The next request the list makes must clear the stored
 * credentials, show a toast asking to sign in again, and open the welcome screen.
 */
package br.com.lorvazo.oficial.old.network;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.State;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.activities.SplashActivity;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.WelcomeActivity;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void expiredSessionLogsOutAndOpensWelcome() {
        State.User user = backend.state().userByFacebookToken("facebook-carla");
        // The flag is set on the backend's user before the token is issued, so the splash screen
        // is expected to lead on to the vehicle list.
        user.termsAccepted = true;
        signIn(backend.state().issueToken(user));
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> nextStarted(splash) != null);
        // Robolectric records the intent the splash screen started without running it, so the list
        // is started by hand with that intent.
        VehicleListActivity list = start(VehicleListActivity.class, nextStarted(splash));

        backend.state().issueToken(user); // the server ends the app's session
        // Tapping the banner makes a request with the now stale token, and that request sets off
        // the error handling.
        list.findViewById(R.id.flCompleteProfile).performClick();

        waitForStarted(list, WelcomeActivity.class);
        // The logout must also remove the stored credentials, not just change the screen.
        assertFalse(CredentialsStore.isRegistered(context()));
        assertEquals("Por favor é preciso entrar novamente", ShadowToast.getTextOfLatestToast());
    }
}
