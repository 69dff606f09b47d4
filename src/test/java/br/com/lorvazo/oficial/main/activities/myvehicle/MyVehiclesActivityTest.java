/*
 * Robolectric tests of the signed-in user's car list, each against a fresh backend. loadedList
 * waits until the list's adapter holds the expected number of cars, then measures and lays out the
 * RecyclerView so its rows exist as clickable children. The tests reach the list from the drawer
 * and check the fetch and the first car's name. They also check that an inactive car shows an
 * error dialog and starts nothing, while an active car opens the listing editor for its id. Two
 * further tests check that the add and register buttons lead to the price step or to the profile
 * wizard, depending on the user.
 */
package br.com.lorvazo.oficial.main.activities.myvehicle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import backend.BackendServer;
import backend.State;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterAnnouncementActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.main.navigationdrawer.NavigationDrawerItems;
import br.com.lorvazo.oficial.main.navigationdrawer.adapter.NavigationDrawerAdapter;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.click;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyVehiclesActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
        signIn("token-bruno");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The owner's cars, once the list has them, laid out so its rows can be clicked. */
    public static RecyclerView loadedList(MyVehiclesActivity activity, int count) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_vehicles);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A RecyclerView that has not been laid out has no child views. Measuring and then laying
        // it out in a 480x4000 box gives it room for its rows, so getChildAt(0), getChildAt(1) and
        // so on can be used afterwards.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void menuOpensMyCarsWithTheOwnersCars() {
        VehicleListActivity home = start(VehicleListActivity.class);
        ListView drawer = (ListView) home.findViewById(R.id.list_navigation_drawer);
        NavigationDrawerAdapter items = (NavigationDrawerAdapter) drawer.getAdapter();
        // Every drawer position keyed ITEM_MY_CARS is clicked; the loop does not stop at the first
        // match.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getKeyAt(i) == NavigationDrawerItems.ITEM_MY_CARS) {
                drawer.performItemClick(null, i, i);
            }
        }
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class, waitForStarted(home, MyVehiclesActivity.class));
        RecyclerView list = loadedList(myCars, 4);
        // The list must come from POST /api/me/vehicle/all, and row 0's name must contain "Gol";
        // the actual text is the failure message.
        assertTrue(backend.called("POST /api/me/vehicle/all"));
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.txt_vehicle_name);
        assertTrue(name.getText().toString(), name.getText().toString().contains("Gol"));
    }

    @Test
    public void inactiveCarShowsItsDialogAndActiveOneOpensTheListing() {
        // Vehicle 12 is marked inactive in backend state before the list loads. The test expects
        // it at row 1, with vehicle 11 at row 0.
        backend.state().vehicle(12).addProperty("active", false);
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class);
        RecyclerView list = loadedList(myCars, 4);
        click(list.getChildAt(1));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(myCars.getString(R.string.activity_my_vehicles_cannot_edit_error),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // nextStarted returning null shows that the inactive row launched no activity.
        assertNull(nextStarted(myCars));
        click(list.getChildAt(0));
        Intent edit = waitForStarted(myCars, VehicleRegisterAnnouncementActivity.class);
        // The listing editor receives the car as a VehicleDetailVO under VEHICLE_DETAIL, and its
        // id must be 11, the car in row 0.
        assertEquals(11, ((VehicleDetailVO) edit.getParcelableExtra("VEHICLE_DETAIL")).getId());
    }

    @Test
    public void addOpensThePriceStepForAnApprovedOwner() {
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class);
        loadedList(myCars, 4);
        click(myCars.findViewById(R.id.bt_add_vehicle));
        // For this user, the add button must start the price step with the profile passed as an
        // extra named after ProfileNewVO.
        assertTrue(waitForStarted(myCars, VehicleRegisterPriceActivity.class).hasExtra(ProfileNewVO.class.getSimpleName()));
    }

    @Test
    public void addOpensTheProfileWizardWhenTheProfileIsIncomplete() {
        // This user is looked up by a Facebook token, has terms accepted, and signs in with a
        // token the backend issues for them. Their register button must then open
        // ActivityProfileRegister.
        State.User novice = backend.state().userByFacebookToken("facebook-novo");
        novice.termsAccepted = true;
        signIn(backend.state().issueToken(novice));
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class);
        // The button is clicked only after the car list request has been made, so the screen has
        // loaded before the tap.
        waitFor(() -> backend.called("POST /api/me/vehicle/all"));
        click(myCars.findViewById(R.id.bt_register_vehicle));
        waitForStarted(myCars, ActivityProfileRegister.class);
    }
}
