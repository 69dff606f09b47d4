/*
 * Covers ActivityDashboardRentalDetail for both parties of one rental. setUp creates a rental of
 * vehicle 11 for user 1 and forces it to REQUESTED. openFromDashboard signs in, writes the User_ID
 * preference and starts the screen with that user's RentalVO. loaded waits until the screen has
 * fetched the rental and shown its header and message button. Each test then acts through the
 * screen's buttons or fields and checks either the backend rental's state or the visible status
 * text. The tests cover accepting, rejecting, cancelling from a push intent, a rejected accept
 * after a concurrent cancel, and the unread badge with the profile link.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Rentals;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.profile.PublicProfileActivity;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityDashboardRentalDetailTest {

    private BackendServer backend;
    /**
     * The rental shared by every test. Tests change its state field directly to set up or simulate
     * what the other party did.
     */
    private Rentals.Rental rental;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
        // User 1 is the driver, and the start and end are parsed with a -03:00 offset.
        rental = backend.state().rentals.create(backend.state().user(1), backend.state().vehicle(11),
                Rentals.parseDate("2027-01-10T10:00-03:00"), Rentals.parseDate("2027-01-12T12:00-03:00"));
        // Forced to REQUESTED so the owner's accept/reject and the driver's cancel controls apply.
        rental.state = Rentals.REQUESTED;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The detail as the dashboard item opens it for the signed-in user. */
    private ActivityDashboardRentalDetail openFromDashboard(String token, int userId) {
        // The sign-in token and userId are passed separately, so the caller must keep them for the
        // same account.
        signIn(token);
        // The user id is stored as a string under User_ID, next to the token.
        PreferencesUtils.putString(context(), "User_ID", String.valueOf(userId));
        // The VO is built from the backend's view for this user, as the dashboard list would hold
        // it.
        RentalVO item = new Gson().fromJson(backend.state().rentals.view(rental, backend.state().user(userId)), RentalVO.class);
        Intent intent = new Intent(context(), ActivityDashboardRentalDetail.class).putExtra(RentalVO.class.getSimpleName(), item);
        return loaded(start(ActivityDashboardRentalDetail.class, intent));
    }

    private ActivityDashboardRentalDetail loaded(ActivityDashboardRentalDetail detail) {
        // Waiting on all three conditions makes sure the detail request was sent and its answer
        // applied before any assertion runs.
        waitFor(() -> backend.called("POST /api/rental/" + rental.id) && detail.cardHeader.getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.btnMessages).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void ownerSeesRequestAndAcceptsIt() {
        ActivityDashboardRentalDetail detail = openFromDashboard("token-bruno", 2);
        // getShownDialogs also lists dialogs already dismissed, so this checks that a progress
        // dialog appeared while loading.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        // The owner sees the other party, so the name shown is user 1's.
        assertEquals("Ana Souza", detail.txtProfileName.getText().toString());
        assertEquals(View.VISIBLE, detail.rlOwnerAcceptReject.getVisibility());
        assertEquals(View.GONE, detail.rlDriverCancel.getVisibility());

        detail.findViewById(R.id.bt_accept).performClick();
        // The wait needs both the backend state change and the hidden card, so the status text is
        // read only after the screen has reacted.
        waitFor(() -> rental.state == Rentals.CONFIRMED && detail.cardAcceptRefuseRental.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.dashboard_state_confirmed), detail.txtStatus.getText().toString());
    }

    @Test
    public void ownerRejectsRequest() {
        ActivityDashboardRentalDetail detail = openFromDashboard("token-bruno", 2);
        detail.findViewById(R.id.bt_reject).performClick();
        // Rejecting takes the same path as accepting, with REJECTED as the expected state.
        waitFor(() -> rental.state == Rentals.REJECTED && detail.cardAcceptRefuseRental.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.dashboard_state_rejected), detail.txtStatus.getText().toString());
    }

    @Test
    public void driverFromPushCancelsWithNote() {
        signIn("token-ana");
        // A push opens the screen with only a RENTAL_ID string extra and no VO, so the screen must
        // load the rental by id.
        Intent push = new Intent(context(), ActivityDashboardRentalDetail.class).putExtra("RENTAL_ID", String.valueOf(rental.id));
        ActivityDashboardRentalDetail detail = loaded(start(ActivityDashboardRentalDetail.class, push));
        assertEquals(detail.getString(R.string.dashboard_state_requested), detail.txtStatus.getText().toString());
        assertEquals(View.GONE, detail.rlOwnerAcceptReject.getVisibility());
        assertEquals(View.VISIBLE, detail.rlDriverCancel.getVisibility());
        // The penalty label opens an ACTION_VIEW intent to the policy page, checked by its host.
        detail.txtDriverCancelPenaltyLabel.performClick();
        Intent policy = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("support.example", policy.getData().getHost());

        detail.findViewById(R.id.bt_cancel_rental).performClick();
        // The cancel button shows an input dialog, and the text typed there is sent as the
        // cancellation note.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Mudei meus planos de viagem");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> rental.state == Rentals.CANCELLED);
        // The note is stored as the rental's first message because the rental had no messages
        // before.
        assertEquals("Mudei meus planos de viagem", rental.messages.get(0).content);
    }

    @Test
    public void ownerCannotAcceptWhatTheDriverCancelledMeanwhile() {
        ActivityDashboardRentalDetail detail = openFromDashboard("token-bruno", 2);
        // The state changes on the backend after the screen has loaded, so the screen still offers
        // accept.
        rental.state = Rentals.CANCELLED;
        detail.findViewById(R.id.bt_accept).performClick();
        // Waits for the server's refusal text to appear in a MaterialDialog. getContentView is
        // checked for null because other dialogs may be showing first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()
                .equals("Esta ação não é permitida no estado atual do aluguel."));
        assertEquals(Rentals.CANCELLED, rental.state);
    }

    @Test
    public void badgeCountsUnreadAndPartyOpensPublicProfile() {
        // Two messages from user 1 that user 2 has not read give the badge count "2".
        backend.state().rentals.addMessage(rental, 1, "Posso buscar mais cedo?");
        backend.state().rentals.addMessage(rental, 1, "Às 8h?");
        ActivityDashboardRentalDetail detail = openFromDashboard("token-bruno", 2);
        assertEquals("2", detail.tvBadge.getText().toString());

        detail.findViewById(R.id.rl_profile_info).performClick();
        Intent profile = waitForStarted(detail, PublicProfileActivity.class);
        // getIntExtra falls back to 0, so a missing extra would fail against the expected id 1.
        assertEquals(1, profile.getIntExtra("PROFILE_ID", 0));
    }
}
