/*
 * Checks the navigation drawer of the vehicle list: which screen each row opens for a signed-in
 * user, for an owner and for a guest. Each test runs against a fresh in-process backend that is
 * started before the test and stopped after it. The drawer's cached item list is reset first, so
 * each test builds its rows from its own sign-in and preferences.
 */
package br.com.lorvazo.oficial.main.navigationdrawer;

import android.app.Activity;
import android.widget.ListView;

import com.zendesk.sdk.support.SupportActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.dashboard.ActivityDashboard;
import br.com.lorvazo.oficial.main.activities.financial.FinancialPanelActivity;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.activities.profile.ProfileActivity;
import br.com.lorvazo.oficial.util.PrefsStore;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerControllerTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, so server state never leaks from one test into the next;
        // tearDown stops it.
        backend = BackendServer.start();
        // the drawer's items are built once per process: each test starts as a fresh process
        Field items = NavigationDrawerItems.class.getDeclaredField("items");
        items.setAccessible(true);
        // The field is static, so the reflective set takes null as its target; a null list makes
        // the drawer rebuild its rows on the next start.
        items.set(null, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Drives the drawer's ListView as a tap would, with no item view and the position reused as
     * the row id, so the list's click listener decides what opens.
     */
    private static void click(Activity activity, int position) {
        ListView items = (ListView) activity.findViewById(R.id.list_navigation_drawer);
        items.performItemClick(null, position, position);
    }

    @Test
    public void itemsOpenTheirScreensForASignedInUser() {
        signIn("token-ana");
        VehicleListActivity list = start(VehicleListActivity.class);
        // For a signed-in user who is not an owner, rows 1 to 4 open the dashboard, my vehicles,
        // profile and support; row 0 is never clicked here.
        click(list, 1);
        assertNotNull(waitForStarted(list, ActivityDashboard.class));
        click(list, 2);
        assertNotNull(waitForStarted(list, MyVehiclesActivity.class));
        click(list, 3);
        assertNotNull(waitForStarted(list, ProfileActivity.class));
        click(list, 4);
        assertNotNull(waitForStarted(list, SupportActivity.class));
    }

    @Test
    public void ownerHasTheFinancialPanel() {
        signIn("token-bruno");
        // The owner flag must be saved before the list starts, because the drawer reads it when it
        // builds its rows; here that gives 6 rows, and row 4 opens the financial panel instead of
        // support.
        PrefsStore.getEditor(context()).putBoolean("IsOwner", true).commit();
        VehicleListActivity list = start(VehicleListActivity.class);
        assertEquals(6, ((ListView) list.findViewById(R.id.list_navigation_drawer)).getCount());
        click(list, 4);
        assertNotNull(waitForStarted(list, FinancialPanelActivity.class));
    }

    @Test
    public void dashboardAsksAGuestToSignInFirst() {
        // No signIn here, so the user is a guest, and the dashboard row leads to the Facebook
        // sign-in screen instead.
        VehicleListActivity list = start(VehicleListActivity.class);
        click(list, 1);
        assertNotNull(waitForStarted(list, br.com.lorvazo.oficial.main.activities.authentication.FacebookAuthenticationActivity.class));
    }
}
