/*
 * Exercises the Welcome screen as it is reached from the splash: the intro pages, the terms and
 * privacy pages, the hidden environment switch, and sign-in with Facebook and LinkedIn. Each test
 * runs against a fresh local backend on a device prepared in setUp. It then checks the activity
 * that was started, the backend's call log, and what CredentialsStore and the preferences hold.
 * welcome() reproduces the real entry by starting Welcome with the exact Intent the splash
 * produced.
 */
package br.com.lorvazo.oficial.main.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.activities.authentication.LinkedInAuthFragment;
import br.com.lorvazo.oficial.main.fragments.LayoutResourceFragment;
import br.com.lorvazo.oficial.main.fragments.WebViewFragment;
import br.com.lorvazo.oficial.main.fragments.WelcomeFragmentLogin;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util.PrefsStore;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.installPlayServices;
import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Re-enables ButterKnife's click debouncer in case an earlier test left it off, so the
        // buttons answer.
        enableClicks();
        // a phone with Play services and its id, where sign-ins register it for push
        installPlayServices();
        // Play services and an ANDROID_ID are present so that a sign-in can register the device
        // for push, which the Facebook test checks through POST /v2/me/devices.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts Welcome the way the splash does for a user who is not signed in. */
    private WelcomeActivity welcome() {
        SplashActivity splash = start(SplashActivity.class);
        // Uses the Intent the splash started, so Welcome gets the same extras and flags it gets in
        // the app.
        WelcomeActivity welcome = start(WelcomeActivity.class, waitForStarted(splash, WelcomeActivity.class));
        // The Facebook button exists only once the login page is inflated; returning earlier would
        // let tests find null views.
        waitFor(() -> welcome.findViewById(R.id.btnFacebook) != null);
        return welcome;
    }

    @Test
    public void introPagesComeBeforeLoginUntilSeen() {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) welcome().findViewById(R.id.vpLauncher)).getAdapter();
        // A first visit has 3 pages, with intro layouts first and the login page last.
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof LayoutResourceFragment);
        assertTrue(pages.getItem(2) instanceof WelcomeFragmentLogin);

        // Once the intro is marked as seen, a new Welcome shows only the login page; the Facebook
        // test shows that sign-in sets this flag.
        PreferencesUtils.putBoolean(context(), "Welcome Is Not Necessary", true);
        pages = (FragmentPagerAdapter) ((ViewPager) start(WelcomeActivity.class).findViewById(R.id.vpLauncher)).getAdapter();
        assertEquals(1, pages.getCount());
        assertTrue(pages.getItem(0) instanceof WelcomeFragmentLogin);
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        WelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.tvTerms).performClick();
        assertEquals("https://www.frotix.example/app-terms?hidesmartbanner=true", shownUrl(welcome));
        // Back removes the terms page, so the policies link can be clicked on Welcome again.
        welcome.onBackPressed();
        welcome.findViewById(R.id.tvPolicies).performClick();
        assertEquals("https://www.frotix.example/privacy?hidesmartbanner=true", shownUrl(welcome));
    }

    private static String shownUrl(WelcomeActivity welcome) {
        // The page is added as a fragment tagged with WebViewFragment's simple name; the URL
        // returned is the last one its WebView loaded.
        waitFor(() -> welcome.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()) != null);
        WebViewFragment page = (WebViewFragment) welcome.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName());
        return shadowOf((WebView) page.getView().findViewById(R.id.wvContent)).getLastLoadedUrl();
    }

    @Test
    public void hiddenButtonCyclesEnvironments() {
        WelcomeActivity welcome = welcome();
        for (String expected : new String[]{"STAGE_ENVIRONMENT", "DEV_ENVIRONMENT", "PROD_ENVIRONMENT"}) {
            // Every 8 clicks move to the next environment in the order stage, dev, prod. So 8
            // clicks give stage, 16 give dev and 24 give prod, and each change is shown in a toast
            // and saved under ENVIRONMENT_KEY.
            for (int i = 0; i < 8; i++) {
                welcome.findViewById(R.id.bt_change_environment).performClick();
            }
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
            assertEquals(expected, PrefsStore.getPreferences(context()).getString("ENVIRONMENT_KEY", null));
        }
    }

    @Test
    public void facebookSignInStoresSessionAndOpensList() {
        WelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.btnFacebook).performClick();
        // Both conditions are needed because the start of the list and the device registration are
        // separate events, and the asserts below check each of them.
        waitFor(() -> nextStarted(welcome) != null && backend.called("POST /v2/me/devices"));

        assertEquals(VehicleListActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(backend.called("POST /api/auth/facebook/login"));
        assertTrue(backend.called("GET /v2/me"));
        assertTrue(CredentialsStore.isRegistered(context()));
        String token = CredentialsStore.getCredentials(context()).getToken();
        // The stored user id is the one LoginManager reports for its local user.
        assertEquals(LoginManager.LOCAL_USER_ID, CredentialsStore.getCredentials(context()).getUserId());
        // The token stored on the phone is the backend's bearer token for that user, who now has
        // exactly 1 registered device.
        assertEquals(1, backend.state().userByBearer("Bearer " + token).devices.size());
        assertTrue(PreferencesUtils.getBoolean2(context(), "Welcome Is Not Necessary"));
    }

    @Test
    public void blacklistedUserGetsTheNonCancelableDialogAndIsLoggedOutToWelcome() {
        // Flagging the seeded Facebook user before sign-in makes the backend treat the account as
        // blocked.
        backend.state().userByFacebookToken(LoginManager.LOCAL_ACCESS_TOKEN).blacklisted = true;
        WelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.btnFacebook).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Back and outside taps cannot dismiss the dialog, so its button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Sua conta está bloqueada. Fale com o suporte.", dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = waitForStarted(welcome, WelcomeActivity.class);
        // Confirming logs out and restarts Welcome with FLAG_ACTIVITY_CLEAR_TASK, so no earlier
        // screen remains in the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(CredentialsStore.isRegistered(context()));
    }

    @Test
    public void deletedAccountCannotSignInAgain() {
        // A disabled profile is refused at sign-in: the dialog explains why, and no credentials
        // are kept.
        backend.state().userByFacebookToken(LoginManager.LOCAL_ACCESS_TOKEN).profile.addProperty("disabled", true);
        WelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.btnFacebook).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Esta conta foi desativada.", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertFalse(CredentialsStore.isRegistered(context()));
    }

    @Test
    public void cancelledFacebookLoginStaysOnWelcome() {
        WelcomeActivity welcome = welcome();
        // The next Facebook login reports a cancel, so the app never contacts the backend.
        LoginManager.setNextLoginCancelled(true);
        welcome.findViewById(R.id.btnFacebook).performClick();
        // the progress shown for the login goes away again
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());

        assertNull(nextStarted(welcome));
        assertFalse(backend.called("POST /api/auth/facebook/login"));
        assertFalse(CredentialsStore.isRegistered(context()));
    }

    /** Opens the LinkedIn page and lets it be redirected back with the given query (plus the state it sent). */
    private static void linkedInRedirect(WelcomeActivity welcome, String query) {
        welcome.findViewById(R.id.btnLinkedIn).performClick();
        waitFor(() -> welcome.getSupportFragmentManager().findFragmentByTag(LinkedInAuthFragment.class.getSimpleName()) != null);
        WebView page = (WebView) welcome.getSupportFragmentManager()
                .findFragmentByTag(LinkedInAuthFragment.class.getSimpleName()).getView().findViewById(R.id.wvContent);
        Uri authorization = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // Builds the URL the provider would redirect to: the app's own redirect_uri, then the
        // given query, then the state value the authorization URL carried.
        String redirect = authorization.getQueryParameter("redirect_uri") + "?" + query + "&state=" + authorization.getQueryParameter("state");
        // A true result means the WebViewClient handled the redirect itself instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
    }

    @Test
    public void linkedInRedirectCodeSignsInAndOpensList() {
        WelcomeActivity welcome = welcome();
        linkedInRedirect(welcome, "code=abc123");

        waitFor(() -> nextStarted(welcome) != null);
        Intent next = nextStarted(welcome);
        assertEquals(VehicleListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.called("POST /v2/auth/linkedin/login"));
        String token = CredentialsStore.getCredentials(context()).getToken();
        // The token kept on the phone must be one the backend knows as some user's bearer token.
        assertNotNull(backend.state().userByBearer("Bearer " + token));
        assertTrue(CredentialsStore.isRegistered(context()));
    }

    @Test
    public void linkedInRefusalShowsItsErrorAndSignsNobodyIn() {
        WelcomeActivity welcome = welcome();
        linkedInRedirect(welcome, "error=user_cancelled_login&error_description=Acesso+negado");

        // error_description is form-encoded, so "+" turns into a space in the toast text.
        assertEquals("Acesso negado", ShadowToast.getTextOfLatestToast());
        // The LinkedIn page is closed after the refusal.
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag(LinkedInAuthFragment.class.getSimpleName()));
        assertFalse(backend.called("POST /v2/auth/linkedin/login"));
        assertFalse(CredentialsStore.isRegistered(context()));
    }
}
