/*
 * Tests the dashboard's rental list for the owner. A private helper creates rentals of user 1 in a
 * given state. The first test opens the dashboard from the vehicle list's drawer, narrows it with
 * the status spinner, and checks the detail intent a row starts. The second checks that a row
 * keeps the newest message after the filter changes. setUp starts the backend and enables clicks,
 * and each test signs in only after creating its rentals.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.Rentals;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.util.RentalStatusHelper;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityDashboardTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Every rental gets the same window and user 1 as driver. Only the vehicle and the forced
     * state vary.
     */
    private Rentals.Rental rental(int vehicleId, int state) {
        Rentals.Rental rental = backend.state().rentals.create(backend.state().user(1), backend.state().vehicle(vehicleId),
                Rentals.parseDate("2027-01-10T10:00-03:00"), Rentals.parseDate("2027-01-12T12:00-03:00"));
        rental.state = state;
        return rental;
    }

    @Test
    public void menuOpensOwnersRentalsNarrowedByStatusAndItemOpensDetail() {
        Rentals.Rental requested = rental(11, Rentals.REQUESTED);
        // A second rental in another state lets the filter shrink the list from 2 rows to 1.
        rental(12, Rentals.CANCELLED);
        signIn("token-bruno");
        VehicleListActivity list = start(VehicleListActivity.class);
        ListView drawer = list.findViewById(R.id.list_navigation_drawer);
        // A real row view from the drawer's adapter is passed, unlike the login-wall test, which
        // passes null.
        drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);

        ActivityDashboard dashboard = start(ActivityDashboard.class, waitForStarted(list, ActivityDashboard.class));
        RecyclerView rentals = dashboard.findViewById(R.id.recyclerview_rentals);
        waitFor(() -> rentals.getAdapter() != null && rentals.getAdapter().getItemCount() == 2);

        // The spinner index is looked up from the filter's label list, so the test follows any
        // reordering of RentalFilter.
        dashboard.spinnerStates.setSelection(RentalStatusHelper.RentalFilter.getLabels()
                .indexOf(RentalStatusHelper.RentalFilter.REQUESTED.getLabel()));
        waitFor(() -> rentals.getAdapter().getItemCount() == 1);
        // Measure and layout make the RecyclerView bind its rows. Without them
        // findViewHolderForAdapterPosition finds no holder.
        rentals.measure(0, 0);
        rentals.layout(0, 0, 1000, 2000);
        rentals.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity.IntentForResult detail = shadowOf(dashboard).getNextStartedActivityForResult();
        // The detail screen is started for a result with request code 17.
        assertEquals(17, detail.requestCode);
        assertEquals(ActivityDashboardRentalDetail.class.getName(), detail.intent.getComponent().getClassName());
        RentalVO shown = (RentalVO) detail.intent.getSerializableExtra(RentalVO.class.getSimpleName());
        assertEquals(requested.id, shown.getId());
        // The signed-in account is on the owner side of this rental, so the VO marks the vehicle
        // as its own.
        assertEquals(true, shown.isMyVehicle());
    }

    @Test
    public void rowKeepsShowingTheNewestMessageWhenTheStatusFilterChanges() {
        Rentals.Rental requested = rental(11, Rentals.REQUESTED);
        // The driver writes first and the owner answers, so the owner's text is the newest.
        backend.state().rentals.addMessage(requested, requested.driverId, "Posso retirar às 9h?");
        backend.state().rentals.addMessage(requested, requested.ownerId, "Pode sim, até amanhã.");
        signIn("token-bruno");
        ActivityDashboard dashboard = start(ActivityDashboard.class);
        RecyclerView rentals = dashboard.findViewById(R.id.recyclerview_rentals);
        waitFor(() -> rentals.getAdapter() != null && rentals.getAdapter().getItemCount() == 1);

        // No wait follows because the count stays at 1. The row is laid out and read right after
        // the filter changes.
        dashboard.spinnerStates.setSelection(RentalStatusHelper.RentalFilter.getLabels()
                .indexOf(RentalStatusHelper.RentalFilter.REQUESTED.getLabel()));
        rentals.measure(0, 0);
        rentals.layout(0, 0, 1000, 2000);
        TextView message = rentals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_message);
        assertEquals("Pode sim, até amanhã.", message.getText().toString());
    }
}
