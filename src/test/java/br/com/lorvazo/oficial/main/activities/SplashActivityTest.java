/*
 * Covers where the splash screen sends the user. It checks the minimal app version against the
 * backend, then, for a signed-in user, loads the profile before opening the vehicle list, and
 * otherwise opens Welcome. Each test starts a fresh local backend and reads its call log through
 * backend.called to prove which requests were made and which were not.
 */
package br.com.lorvazo.oficial.main.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util.PrefsStore;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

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
    public void unregisteredUserGoesToWelcome() {
        SplashActivity splash = start(SplashActivity.class);
        // The wait also ends on isFinishing, so a splash that finishes without starting anything
        // makes the next lines fail on a null Intent instead of timing out.
        waitFor(() -> nextStarted(splash) != null || splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.called("GET /api/versions/mobile/minimal"));
    }

    @Test
    public void failedVersionCheckStillGoesToWelcome() {
        // Sets the lorvazo.backend property to port 1 on the local host, so the version request
        // fails; the splash must still move on to Welcome.
        System.setProperty("lorvazo.backend", "http://127.0.0.1:1");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> nextStarted(splash) != null);
        assertEquals(WelcomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void registeredUserHasProfileStoredAndGoesToList() {
        signIn("token-bruno");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> nextStarted(splash) != null);
        Intent next = nextStarted(splash);
        assertEquals(VehicleListActivity.class.getName(), next.getComponent().getClassName());
        // The profile fetched with the seeded user's token is stored, including that user's id "2"
        // and its owner flag.
        assertEquals("2", PreferencesUtils.getString2(context(), "User_ID"));
        assertTrue(PrefsStore.getPreferences(context()).getBoolean("IsOwner", false));
    }

    @Test
    public void oldVersionShowsUpdateDialogAndGoesNowhere() {
        // A minimal version of 999 makes the installed app count as outdated, so the update dialog
        // appears. The profile request is never made, which shows that the version check comes
        // first and gates it.
        backend.state().minimalAndroidVersion = 999;
        signIn("token-ana");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull(nextStarted(splash));
        assertFalse(backend.called("GET /v2/me"));
    }

    @Test
    public void offlineGoesStraightToList() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        // No waitFor is used here: without a network the splash starts the list during setup and
        // skips the version request.
        Intent next = nextStarted(splash);
        assertEquals(VehicleListActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(backend.called("GET /api/versions/mobile/minimal"));
    }
}
