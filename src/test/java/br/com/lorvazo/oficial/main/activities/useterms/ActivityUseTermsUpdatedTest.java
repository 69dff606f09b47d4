/*
 * Robolectric tests for the updated-terms screen, reached the way the app reaches it: splash, then
 * the vehicle list, which opens the terms when its search answers. For each test a fresh backend
 * is started, and a token is issued for the user found by the facebook-nova Facebook token and
 * used to sign in. Each test starts the terms activity from the intent the list launched and
 * clicks accept or cancel. It then hands the result code back to the list with receiveResult, so
 * the list's reaction can be checked: accept sends PUT /v2/me/terms and leads to the profile
 * register in the PersonalData state, while cancel finishes the list without that call.
 */
package br.com.lorvazo.oficial.main.activities.useterms;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.SplashActivity;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityUseTermsUpdatedTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Issuing the token from backend state ties the signed-in session to that user rather than
        // to a fixed token string.
        signIn(backend.state().issueToken(backend.state().userByFacebookToken("facebook-nova")));
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks, a static flag the next test shares
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** From the start to the list, which opens the updated terms when its search answers. */
    private VehicleListActivity listShowingTerms() {
        SplashActivity splash = start(SplashActivity.class);
        // The splash decides where to go, and the list is started from the intent the splash
        // launched, not directly.
        VehicleListActivity list = start(VehicleListActivity.class, waitForStarted(splash, VehicleListActivity.class));
        // Calling showVehicles with an empty list is the search answer that makes the list open
        // the updated terms.
        list.showVehicles(new ArrayList<VehicleVO>());
        return list;
    }

    @Test
    public void acceptSendsTermsAndTheListOpensTheNextStep() {
        VehicleListActivity list = listShowingTerms();
        Intent termsIntent = waitForStarted(list, ActivityUseTermsUpdated.class);
        ActivityUseTermsUpdated terms = start(ActivityUseTermsUpdated.class, termsIntent);
        terms.findViewById(R.id.bt_accept).performClick();
        // The PUT is checked only after the screen finishes, since the accept click completes
        // asynchronously.
        waitFor(terms::isFinishing);
        assertTrue(backend.called("PUT /v2/me/terms"));
        assertEquals(ActivityUseTermsUpdated.RESULT_ACCEPT, shadowOf(terms).getResultCode());

        // Robolectric does not pass results between activities by itself, so the result is
        // delivered to the list by hand, with the same intent the list started.
        shadowOf(list).receiveResult(termsIntent, ActivityUseTermsUpdated.RESULT_ACCEPT, null);
        Intent next = waitForStarted(list, ActivityProfileRegister.class);
        // The profile travels as a Serializable extra keyed by the class's simple name.
        ProfileNewVO profile = (ProfileNewVO) next.getSerializableExtra(ProfileNewVO.class.getSimpleName());
        assertEquals("PersonalData", profile.getState());
    }

    @Test
    public void cancelClosesTheList() {
        VehicleListActivity list = listShowingTerms();
        Intent termsIntent = waitForStarted(list, ActivityUseTermsUpdated.class);
        ActivityUseTermsUpdated terms = start(ActivityUseTermsUpdated.class, termsIntent);
        terms.findViewById(R.id.bt_cancel).performClick();
        assertEquals(ActivityUseTermsUpdated.RESULT_CANCEL, shadowOf(terms).getResultCode());
        // There is no wait here: the list is expected to be finishing right after it receives
        // RESULT_CANCEL.
        shadowOf(list).receiveResult(termsIntent, ActivityUseTermsUpdated.RESULT_CANCEL, null);
        assertTrue(list.isFinishing());
        assertTrue(!backend.called("PUT /v2/me/terms"));
    }
}
