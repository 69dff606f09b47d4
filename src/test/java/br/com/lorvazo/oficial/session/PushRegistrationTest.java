/*
 * Robolectric tests of push registration. PushRegistration.start gets a messaging token, caches it
 * in the app's preferences with the app's version code, and sends it to the local backend as a
 * device of user 1, who is signed in as token-ana. The tests read the device's handle from the
 * backend's state and wait for it, because registration does not finish on the test thread. They
 * cover a fresh token, reuse of a cached token only while the cached version matches, and the case
 * without Play Services, where no device is posted.
 */
package br.com.lorvazo.oficial.session;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import backend.BackendServer;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.util.AppUtils;
import br.com.lorvazo.oficial.util.PrefsStore;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.installPlayServices;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private BackendServer backend;
    /**
     * The backend's live device map for user 1; handle() reads it under the state's lock.
     */
    private Map<String, JsonObject> devices;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // every phone has one: the device's id on the server
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        signIn("token-ana");
        devices = backend.state().user(1).devices;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String handle() {
        // The state is locked while reading because the server thread writes the devices. The
        // result is null until a device exists, and after that it is the handle of the first one
        // in the map.
        synchronized (backend.state()) {
            return devices.isEmpty() ? null : devices.values().iterator().next().get("handle").getAsString();
        }
    }

    @Test
    public void newTokenIsCachedWithAppVersionAndSentAsDevice() {
        // Without this call Play Services count as missing, which is the path the last test takes.
        installPlayServices();
        PushRegistration.start(context());
        waitFor(() -> handle() != null);

        SharedPreferences prefs = PrefsStore.getPreferences(context());
        assertFalse(prefs.getString("GCM_REGISTRATION_ID", "").isEmpty());
        assertEquals(prefs.getString("GCM_REGISTRATION_ID", ""), handle());
        // The cached version must equal the installed version code, since that is what later
        // decides whether the cached token is reused.
        assertEquals(AppUtils.getVersionCode(context()), prefs.getInt("APP_VERSION", 0));
    }

    @Test
    public void cachedTokenIsReusedOnlyForTheSameAppVersion() {
        installPlayServices();
        int version = AppUtils.getVersionCode(context());
        // commit writes at once, so the cached values are in place before start reads them.
        PrefsStore.getEditor(context()).putString("GCM_REGISTRATION_ID", "cached-token").putInt("APP_VERSION", version).commit();
        PushRegistration.start(context());
        waitFor(() -> "cached-token".equals(handle()));

        // Lowering the cached version by one, as after an app update, must make start fetch a new
        // token and send it instead of the cached one.
        PrefsStore.getEditor(context()).putInt("APP_VERSION", version - 1).commit();
        PushRegistration.start(context());
        waitFor(() -> !"cached-token".equals(handle()));
        assertNotEquals("cached-token", PrefsStore.getPreferences(context()).getString("GCM_REGISTRATION_ID", ""));
    }

    @Test
    public void withoutPlayServicesNoDeviceIsSentAndTheNextScreenSaysSo() {
        PushRegistration.start(context());
        // The Play Services check logs under this tag when the services are missing, so a log
        // entry there shows that start has finished its check.
        waitFor(() -> !ShadowLog.getLogsForTag("GooglePlayServicesUtil").isEmpty());
        start(VehicleListActivity.class);

        // The screen opened next must show a dialog about the missing services.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No device may reach the server when Play Services are missing.
        assertFalse(backend.called("POST /v2/me/devices"));
    }
}
