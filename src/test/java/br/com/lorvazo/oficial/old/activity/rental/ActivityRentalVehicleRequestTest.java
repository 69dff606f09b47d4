/*
 * Drives the old rental request flow from the vehicle detail screen against the in-process
 * backend, with clicks enabled for the session. clickRequestRental signs in, opens the detail of a
 * vehicle and clicks request rental once the profile is loaded. openRequest then builds the
 * request screen through a kept controller. chooseDates picks pickup and return through the
 * dialogs' own listeners and waits for the server price. resumeRequest pauses and resumes that
 * same controller to stand for coming back from a child screen, so openRequest must run before it.
 * Tests check price, card, voucher, date rules and what an incomplete or unconfirmed profile leads
 * to.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendServer;
import backend.Rentals;
import backend.State;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivity;
import br.com.lorvazo.oficial.main.fragments.ConfirmEmailFragment;
import br.com.lorvazo.oficial.old.activity.register.profile.RegisterCreditCardAddActivity;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityRentalVehicleRequestTest {

    private BackendServer backend;
    /**
     * Set by openRequest and reused by resumeRequest, which would fail with a null controller if
     * openRequest had not run first.
     */
    private ActivityController<ActivityRentalVehicleRequest> requestScreen;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The car's detail as the list opens it, with "request rental" clicked once the profile is back. */
    private VehicleDetailActivity clickRequestRental(String token, int vehicleId) {
        // The token must be set before the detail screen starts, because the profile call made
        // after the click carries it.
        signIn(token);
        JsonObject summary = backend.state().vehicleSummary(backend.state().vehicle(vehicleId));
        Intent intent = new Intent(context(), VehicleDetailActivity.class)
                .putExtra(VehicleVO.class.getSimpleName(), new Gson().fromJson(summary, VehicleVO.class));
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, intent);
        View button = detail.findViewById(R.id.btnRequestRental);
        // The button is clicked only once it is enabled; the second wait needs both the profile
        // request and the button enabled again, so the screen has acted on the answer.
        waitFor(button::isEnabled);
        button.performClick();
        waitFor(() -> backend.called("GET /v2/me") && button.isEnabled());
        return detail;
    }

    private ActivityRentalVehicleRequest openRequest() {
        Intent next = waitForStarted(clickRequestRental("token-ana", 11), ActivityRentalVehicleRequest.class);
        // Built through a controller that is kept in the field, so the same instance can later be
        // paused and resumed.
        requestScreen = Robolectric.buildActivity(ActivityRentalVehicleRequest.class, next).setup();
        ActivityRentalVehicleRequest request = requestScreen.get();
        // The pickup row becomes enabled only after the screen has loaded, so no date is picked
        // before that.
        waitFor(() -> request.tlRetirada.isEnabled());
        return request;
    }

    /** Back on the request screen after the child screen closed. */
    private ActivityRentalVehicleRequest resumeRequest() {
        // Pause then resume runs the screen's onPause and onResume, as when a child screen closes,
        // so it reloads what that screen changed.
        requestScreen.pause().resume();
        return requestScreen.get();
    }

    /** A day of next year's next month, so that no "past day" rule of the dialogs applies. */
    private static Calendar day(int dayOfMonth) {
        // One year and one month ahead, then the given day. For example, from a date in May,
        // day(20) is June 20 of next year. Only days 18 to 25 are used, which exist in every
        // month, so setting the day never rolls into the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, 1);
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    /** Clicks the date row, picks the day as the date dialog would, then the time in the list that follows. */
    private static void pick(View row, DatePickerDialog.OnDateSetListener controller, Calendar day, String time) {
        // The click opens the date dialog, but the day is given straight to the listener with no
        // dialog view. Its month is Calendar's zero-based month, which the listener's callback
        // also uses.
        row.performClick();
        controller.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // After the date, the screen shows a MaterialDialog list of times. The test selects the
        // given time's index and confirms with the positive button.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(dialog.getItems().indexOf(time));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void chooseDates(ActivityRentalVehicleRequest request) {
        pick(request.tlRetirada, request.pickupController, day(20), "10:00");
        pick(request.tlDevolucao, request.returnController, day(22), "12:00");
        // A fare above zero means the server's simulation answer has arrived and been shown.
        waitFor(() -> request.rentalFare > 0);
    }

    /** Ana's saved card, as the server keeps it. */
    private void anaHasCard() {
        // The card is added to Ana's server profile before openRequest, so the profile loaded
        // after the click already holds card 70.
        backend.state().user(1).profile.add("creditCards",
                JsonParser.parseString("[{id:70,number:'**** **** **** 1111',network:'visa',name:'ANA SOUZA'}]"));
    }

    @Test
    public void completeProfileBooksCarWithPriceFromServerAndCardThenOkReturnsToList() {
        anaHasCard();
        ActivityRentalVehicleRequest request = openRequest();
        chooseDates(request);
        // Gol: 2 days and 2 hours = 2 x 90 + 2 x 15, plus washing 20 and the 10% fee
        assertEquals(Formats.formatCurrency(210.0), request.tvLocacaoDia.getText().toString());
        // Pickup on the 20th at 10:00 and return on the 22nd at 12:00 give the 2 days and 2 hours,
        // 180 + 30 = 210. The total is 210 + 20 washing + 21 fee (10% of 210) = 251.
        assertEquals(Formats.formatCurrency(251.0), request.tvValueTotal.getText().toString());
        assertEquals(3, request.recyclerViewInstallments.getAdapter().getItemCount());

        request.etMensagem.setText("Oi Bruno, posso buscar às 10h?");
        request.btEnviarPedidoAluguel.performClick();
        Intent sentIntent = waitForStarted(request, ActivityRentalRequestSent.class);
        // Only one rental exists in this test, so the first one in the server's map is the one
        // just requested.
        Rentals.Rental rental = backend.state().rentals.all.values().iterator().next();
        assertEquals(Rentals.REQUESTED, rental.state);
        assertEquals("Oi Bruno, posso buscar às 10h?", rental.messages.get(0).content);
        // The request must carry the id of the saved card from anaHasCard.
        assertEquals(70, rental.cardId);

        // Only create runs before the image pipeline is paused; start, resume and visible follow
        // after it.
        ActivityController<ActivityRentalRequestSent> sentScreen = Robolectric.buildActivity(ActivityRentalRequestSent.class, sentIntent).create();
        Fresco.getImagePipeline().pause(); // the pictures are Facebook's: nothing is fetched in a test
        ActivityRentalRequestSent sent = sentScreen.start().resume().visible().get();
        sent.findViewById(R.id.btnOkEntendi).performClick();
        assertNotNull(waitForStarted(sent, VehicleListActivity.class));
        // The OK button must open the vehicle list and close the sent screen.
        assertTrue(sent.isFinishing());
    }

    @Test
    public void incompleteProfileOpensRegistrationAndUnconfirmedEmailShowsOverlay() {
        // A new user found by a Facebook token, with terms accepted but nothing else filled in,
        // must be sent to profile registration.
        State.User fresh = backend.state().userByFacebookToken("facebook-novo");
        fresh.termsAccepted = true;
        Intent register = waitForStarted(clickRequestRental(backend.state().issueToken(fresh), 11), ActivityProfileRegister.class);
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(register.getBooleanExtra("Skip", true));

        // With Ana's email marked unconfirmed, the same click must show the confirm-email
        // fragment, found by its class's simple name, and start no screen.
        backend.state().user(1).profile.addProperty("emailConfirmed", false);
        VehicleDetailActivity detail = clickRequestRental("token-ana", 11);
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(ConfirmEmailFragment.class.getSimpleName()) != null);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void returnBeforePickupIsRefusedByTheReturnDialog() {
        ActivityRentalVehicleRequest request = openRequest();
        pick(request.tlRetirada, request.pickupController, day(20), "10:00");
        // The return row opens its dialog, and day 18 is handed to the return listener after a
        // pickup on day 20 of the same month.
        request.tlDevolucao.performClick();
        Calendar before = day(18);
        request.returnController.onDateSet(null, before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        assertEquals(request.getString(R.string.msgDevolucaoAnteriorRetirada), ShadowToast.getTextOfLatestToast());
        // The refused date must not trigger a price simulation.
        assertFalse(backend.called("POST /api/rental/simulate"));
    }

    @Test
    public void returnInAnEarlierMonthWithALaterDayIsRefused() {
        ActivityRentalVehicleRequest request = openRequest();
        Calendar pickup = day(20);
        // Pickup is March 20 and return is February 25 of the same year. The day is later but the
        // month is earlier, so the check must compare whole dates, not days alone.
        pickup.set(Calendar.MONTH, Calendar.MARCH);
        pick(request.tlRetirada, request.pickupController, pickup, "10:00");
        request.tlDevolucao.performClick();
        Calendar earlier = day(25);
        earlier.set(Calendar.MONTH, Calendar.FEBRUARY);
        request.returnController.onDateSet(null, earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH));
        assertEquals(request.getString(R.string.msgDevolucaoAnteriorRetirada), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.called("POST /api/rental/simulate"));
    }

    @Test
    public void withoutCardTheRequestAsksForOneAndNothingIsCreated() {
        ActivityRentalVehicleRequest request = openRequest();
        chooseDates(request);
        // Ana has no card here, so the send button is hidden and the complete-registration button
        // opens the card form instead.
        assertEquals(View.GONE, request.btEnviarPedidoAluguel.getVisibility());
        request.btCompleteCadastro.performClick();
        assertNotNull(waitForStarted(request, RegisterCreditCardAddActivity.class));
        assertFalse(backend.called("POST /api/rental/create"));
    }

    @Test
    public void knownVoucherLowersThePriceAndUnknownIsRefused() {
        anaHasCard();
        ActivityRentalVehicleRequest request = openRequest();
        chooseDates(request);
        request.addVoucher.performClick();
        // The voucher screen is started from the intent the request screen sent, as the system
        // would.
        RentalVehicleAddVoucherActivity voucher = start(RentalVehicleAddVoucherActivity.class,
                waitForStarted(request, RentalVehicleAddVoucherActivity.class));
        TextView code = voucher.findViewById(R.id.etVoucher);
        View error = voucher.findViewById(R.id.tvVoucherError);

        // An unknown code must show the error and keep the voucher screen open.
        code.setText("NAOEXISTE");
        voucher.findViewById(R.id.btAddVoucher).performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(voucher.isFinishing());

        // A known code closes the voucher screen; back on the request screen the total becomes 251
        // - 30 = 221, and the discount is shown with a leading minus.
        code.setText("BEMVINDO30");
        voucher.findViewById(R.id.btAddVoucher).performClick();
        waitFor(voucher::isFinishing);
        ActivityRentalVehicleRequest back = resumeRequest();
        waitFor(() -> back.tvValueTotal.getText().toString().equals(Formats.formatCurrency(221.0)));
        assertEquals("- " + Formats.formatCurrency(30.0), back.tvVoucherValue.getText().toString());
        Rentals.Rental rental = backend.state().rentals.all.values().iterator().next();
        // Installments are then fetched again for the server's rental.
        waitFor(() -> backend.called("POST /api/rental/" + rental.id + "/installments"));
    }

    @Test
    public void cardAddedDuringBookingKeepsBrandAndLastDigitsAndComesBack() {
        ActivityRentalVehicleRequest request = openRequest();
        chooseDates(request);
        // No card was seeded, so the card row opens the add-card form.
        request.tlCartaoCredito.performClick();
        RegisterCreditCardAddActivity add = start(RegisterCreditCardAddActivity.class,
                waitForStarted(request, RegisterCreditCardAddActivity.class));
        ((TextView) add.findViewById(R.id.etNumeroCartao)).setText("5555444433331111");
        ((TextView) add.findViewById(R.id.etTitularCartao)).setText("ANA SOUZA");
        ((TextView) add.findViewById(R.id.etValidade)).setText("052030");
        ((TextView) add.findViewById(R.id.etCodigoValidade)).setText("123");
        add.findViewById(R.id.btSalvarCartaoCredito).performClick();
        waitFor(add::isFinishing);
        // After saving, the full card number must not appear anywhere in Ana's server profile.
        assertFalse(backend.state().user(1).profile.toString().contains("5555444433331111"));

        ActivityRentalVehicleRequest back = resumeRequest();
        waitFor(() -> back.btEnviarPedidoAluguel.getVisibility() == View.VISIBLE);
        // The request screen then shows the card's brand and only its last four digits, and the
        // send button becomes visible.
        assertEquals("mastercard", back.tvEntidadeCartaoCredito.getText().toString());
        assertEquals("**** **** **** 1111", back.tvNumeroCartaoCredito.getText().toString());

        back.tlCartaoCredito.performClick();
        RentalVehicleDetailCreditCardsActivity cards = start(RentalVehicleDetailCreditCardsActivity.class,
                waitForStarted(back, RentalVehicleDetailCreditCardsActivity.class));
        RecyclerView list = cards.findViewById(R.id.rvCreditCards);
        // The card list reached from the card row must hold exactly the one card just added.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
