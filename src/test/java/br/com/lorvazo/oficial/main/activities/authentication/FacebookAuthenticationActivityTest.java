/*
 * Exercises the login wall reached from the navigation drawer. A user who is not signed in is
 * launched while offline and lands on the vehicle list, taps a drawer entry, gets
 * FacebookAuthenticationActivity and signs in with the Facebook button. setUp starts the backend,
 * enables clicks and calls installPlayServices, and tearDown stops the backend. After sign-in the
 * dashboard is expected to start from the list and profile registration from the wall. Credentials
 * must also be stored and the Facebook login endpoint called.
 */
package br.com.lorvazo.oficial.main.activities.authentication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.activities.SplashActivity;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.dashboard.ActivityDashboard;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.installPlayServices;
import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookAuthenticationActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
        installPlayServices();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginWallSignsInReplaysTheItemAndResumesRegistration() {
        // the Facebook user signed up before and accepted the terms: the profile stops at personal data
        backend.state().userByFacebookToken(LoginManager.LOCAL_ACCESS_TOKEN).termsAccepted = true;
        // offline at launch an unregistered user reaches the list
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be put back once the list is up. Only the splash
        // sees the device as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        // nextStarted(splash) supplies the intent the splash launched, so the list starts the way
        // the splash asked.
        VehicleListActivity list = start(VehicleListActivity.class, nextStarted(splash));
        // The network is restored before the drawer click, so the sign-in requests can reach the
        // backend.
        shadowOf(cm).setActiveNetworkInfo(online);

        ListView drawer = (ListView) list.findViewById(R.id.list_navigation_drawer);
        // Position 1 and id 1 pick the second drawer entry. A null view is passed because this
        // path does not read it.
        drawer.performItemClick(null, 1, 1);
        FacebookAuthenticationActivity wall = start(FacebookAuthenticationActivity.class,
                waitForStarted(list, FacebookAuthenticationActivity.class));

        wall.findViewById(R.id.bt_facebook).performClick();
        // The list is expected to replay the tapped item as the dashboard, while the wall itself
        // opens profile registration. Profile registration follows from termsAccepted being set on
        // the backend user.
        waitForStarted(list, ActivityDashboard.class);
        waitForStarted(wall, ActivityProfileRegister.class);
        assertTrue(CredentialsStore.isRegistered(context()));
        assertTrue(backend.called("POST /api/auth/facebook/login"));
    }
}
