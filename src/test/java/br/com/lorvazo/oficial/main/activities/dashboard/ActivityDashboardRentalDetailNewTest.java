/*
 * Opens ActivityDashboardRentalDetailNew with a RentalVO built from the backend's own view of a
 * new rental. It then checks the title, that the content shows after the detail request, and the
 * start time text. The VO is parsed with BackendServer.GSON from rentals.view as seen by user 2,
 * so its shape matches what the backend serves.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;

import backend.BackendServer;
import backend.Rentals;
import backend.State;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityDashboardRentalDetailNewTest {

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
    public void opensWithTheRentalAndFetchesItsDetail() {
        signIn("token-bruno");
        State state = backend.state();
        OffsetDateTime start = OffsetDateTime.parse("2026-12-20T10:00:00-03:00");
        // User 1 rents vehicle 11 for exactly two days from the parsed start.
        Rentals.Rental rental = state.rentals.create(state.user(1), state.vehicle(11), start, start.plusDays(2));
        // The view is taken for user 2, the other party, whose account the signed-in token is used
        // for here.
        RentalVO vo = BackendServer.GSON.fromJson(state.rentals.view(rental, state.user(2)), RentalVO.class);

        // The VO goes in as a serializable extra keyed by the simple class name.
        ActivityDashboardRentalDetailNew screen = start(ActivityDashboardRentalDetailNew.class,
                new Intent(context(), ActivityDashboardRentalDetailNew.class).putExtra(RentalVO.class.getSimpleName(), vo));

        // The title is checked before any wait, so it must already be set when start returns.
        assertEquals("Volkswagen Gol", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // llContent becoming shown marks that the detail request has answered.
        waitFor(() -> screen.findViewById(R.id.llContent).isShown());
        assertTrue(backend.called("POST /api/rental/" + rental.id));
        // The expected text is the wall-clock time of the parsed start, without its offset.
        assertEquals("10:00", ((TextView) screen.findViewById(R.id.tvStartDate)).getText().toString());
    }
}
