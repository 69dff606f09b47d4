/*
 * Robolectric tests for the personal-data profile screen, run against a BackendServer that is
 * started fresh for each test and stopped after it, with a fixed token signed in before any screen
 * starts. One test starts the screen on its own and waits for the fetched profile to fill the name
 * and email fields. The other reaches the screen from the vehicle list's add button for a user
 * whose stored profile has had its cpf removed, then types a CPF and checks both the next screen
 * and the value the backend stored. Backend data is read and changed directly through state(), and
 * any change is made before the activity under test starts.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;

import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfilePersonalDataActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so a change such as the removed cpf does not carry into
        // other tests.
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void startedWithoutAProfileFetchesAndShowsIt() {
        signIn("token-ana");
        ProfilePersonalDataActivity screen = start(ProfilePersonalDataActivity.class);
        TextView name = (TextView) screen.findViewById(R.id.txt_profile_name);
        // The name arrives from the backend asynchronously, so the test polls until it appears
        // before it asserts on the other fields.
        waitFor(() -> "Ana".equals(name.getText().toString()));
        assertEquals("ana@exemplo.com.br", ((EditText) screen.findViewById(R.id.edit_email)).getText().toString());
        // For this fetched profile the CPF field is expected to be disabled, so it cannot be
        // edited.
        assertFalse(screen.findViewById(R.id.edit_cpf).isEnabled());
    }

    /** An owner without a CPF adding a car fills in the personal data first, then gets the price step. */
    @Test
    public void ownerWithoutCpfFillsPersonalDataBeforeThePriceStep() {
        signIn("token-bruno");
        // User 2 is the account behind token-bruno, as the later check for the name "Bruno" shows;
        // the cpf is removed before MyVehiclesActivity starts so the screens see the profile
        // without it.
        backend.state().user(2).profile.remove("cpf");
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class);
        RecyclerView list = (RecyclerView) myCars.findViewById(R.id.recyclerview_vehicles);
        // Waits until the adapter is set and reports 4 items, the count the backend holds for this
        // user, before the add button is clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        myCars.findViewById(R.id.bt_add_vehicle).performClick();
        waitFor(() -> nextStarted(myCars) != null);
        Intent next = shadowOf(myCars).getNextStartedActivity();
        assertEquals(ProfilePersonalDataActivity.class.getName(), next.getComponent().getClassName());

        // The screen is started with the intent the list produced, so it gets whatever extras the
        // add flow put there; the name is then expected at once, without a wait.
        ProfilePersonalDataActivity screen = start(ProfilePersonalDataActivity.class, next);
        assertEquals("Bruno", ((TextView) screen.findViewById(R.id.txt_profile_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_cpf)).setText("11144477735");
        screen.findViewById(R.id.bt_continue).performClick();
        waitFor(() -> nextStarted(screen) != null);
        assertEquals(VehicleRegisterPriceActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Checks that the typed CPF reached the backend store, not only the screen.
        assertEquals("11144477735", backend.state().user(2).profile.get("cpf").getAsString());
    }
}
