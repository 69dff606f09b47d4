/*
 * Robolectric tests of a rental's message thread, each run against a fresh in-process backend.
 * setUp stores a REQUESTED rental between user 1 and vehicle 11 holding one message from user 1,
 * and tearDown stops the backend. openThread signs in as user 2 and builds the rental detail
 * screen from the backend's view of the rental for that user. It then clicks the messages button
 * and starts the thread activity that was launched. The tests check that opening the thread stamps
 * the message as read, that a padded reply is stored trimmed, sent to user 1 and shown as a second
 * row, and that a blank input sends nothing.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Rentals;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ActivityMessagesTest {

    /**
     * A new backend is started in setUp and stopped in tearDown, so each test begins from the
     * backend's initial state plus this rental.
     */
    private BackendServer backend;
    private Rentals.Rental rental;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
        // The rental is written straight into backend state rather than requested through the app.
        // Its state is then forced to REQUESTED, and the single message from user 1 becomes the
        // thread's only row.
        rental = backend.state().rentals.create(backend.state().user(1), backend.state().vehicle(11),
                Rentals.parseDate("2027-01-10T10:00-03:00"), Rentals.parseDate("2027-01-12T12:00-03:00"));
        rental.state = Rentals.REQUESTED;
        backend.state().rentals.addMessage(rental, 1, "Posso buscar às 8h?");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The owner's rental detail, its messages button clicked: the thread screen it opens. */
    private ActivityMessages openThread() {
        signIn("token-bruno");
        // User_ID is set to 2, the same user whose view of the rental is fetched on the next line.
        PreferencesUtils.putString(context(), "User_ID", "2");
        // The detail screen reads its rental from an extra keyed by RentalVO's simple class name;
        // here that extra is the backend's JSON view for user 2, parsed with Gson.
        RentalVO item = new Gson().fromJson(backend.state().rentals.view(rental, backend.state().user(2)), RentalVO.class);
        ActivityDashboardRentalDetail detail = start(ActivityDashboardRentalDetail.class,
                new Intent(context(), ActivityDashboardRentalDetail.class).putExtra(RentalVO.class.getSimpleName(), item));
        View messages = detail.findViewById(R.id.btnMessages);
        // The button is clicked only after it turns VISIBLE.
        waitFor(() -> messages.getVisibility() == View.VISIBLE);
        messages.performClick();
        // waitForStarted yields the Intent the detail screen launched, and start builds
        // ActivityMessages from that same Intent.
        return start(ActivityMessages.class, waitForStarted(detail, ActivityMessages.class));
    }

    @Test
    public void ownerReadsThreadMarksItReadAndReplies() {
        ActivityMessages thread = openThread();
        ListView list = thread.findViewById(R.id.lvMessages);
        // One row for the seeded message; opening the thread must then set dateRead on that
        // message in backend state.
        assertEquals(1, list.getAdapter().getCount());
        waitFor(() -> rental.messages.get(0).dateRead != null);

        ((TextView) thread.findViewById(R.id.etInputMessage)).setText("  Pode sim, até amanhã!  ");
        // The text is padded with spaces on both sides. The checks below expect the stored content
        // without them, addressed to user 1 (the other party), with the input box emptied
        // afterwards.
        thread.findViewById(R.id.tvSend).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Pode sim, até amanhã!", rental.messages.get(1).content);
        assertEquals(1, rental.messages.get(1).toUserId);
        assertEquals("", ((TextView) thread.findViewById(R.id.etInputMessage)).getText().toString());
        // Row 1 is inflated directly through the adapter to confirm the reply row carries a
        // tvMessage view.
        assertNotNull(list.getAdapter().getView(1, null, list).findViewById(R.id.tvMessage));
    }

    @Test
    public void blankMessageIsNotSent() {
        ActivityMessages thread = openThread();
        ((TextView) thread.findViewById(R.id.etInputMessage)).setText("   ");
        thread.findViewById(R.id.tvSend).performClick();
        // Waiting on dateRead lets the thread finish its load first. Only then is the absence of a
        // POST to this rental's messages path checked, and the message count must still be 1.
        waitFor(() -> rental.messages.get(0).dateRead != null);
        assertFalse(backend.called("POST /v2/rental/" + rental.id + "/messages"));
        assertEquals(1, rental.messages.size());
    }
}
