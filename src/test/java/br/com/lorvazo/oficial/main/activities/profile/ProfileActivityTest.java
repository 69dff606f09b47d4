/*
 * Robolectric tests of the profile screen and the editor activities it opens, against a fresh
 * backend with user 1 signed in. setUp builds ProfileActivity through an ActivityController and
 * waits until its content view is visible. open clicks a row and returns the editor Intent. back
 * returns the editor's result code and data to the profile while it is stopped, then restarts and
 * resumes it. The tests cover e-mail validation, phone change with an SMS code, CEP lookup, adding
 * and removing a card, logout and account deletion, payout accounts and reviews. Each result is
 * checked both on screen and in backend state.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.State;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.WelcomeActivity;
import br.com.lorvazo.oficial.main.fragments.RegisterPhoneCodeFragment;
import br.com.lorvazo.oficial.old.activity.profile.ProfileAccountReceiptActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileAddressActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileCreditCardAddActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileCreditCardRemoveActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileEmailActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfilePhoneActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileReviewsActivity;
import br.com.lorvazo.oficial.util.PrefsStore;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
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
public class ProfileActivityTest {

    private BackendServer backend;
    private State.User ana;
    /**
     * The controller is kept so back() and individual tests can drive the profile's lifecycle.
     */
    private ActivityController<ProfileActivity> controller;
    private ProfileActivity profile;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        ana = backend.state().user(1);
        signIn("token-ana");
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile = controller.get();
        // Tests start only once svContent is visible.
        waitFor(() -> profile.findViewById(R.id.svContent).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the row and opens the editor it asks for; the request goes back with the editor's result. */
    private Intent open(int row, Class<? extends Activity> editor) {
        profile.findViewById(row).performClick();
        return waitForStarted(profile, editor);
    }

    private void back(Intent request, Activity editor) {
        // The editor must have finished first. The profile is then paused and stopped, receives
        // the result with receiveResult, and is restarted and resumed, so any work done on resume
        // runs after the result has arrived.
        waitFor(editor::isFinishing);
        controller.pause().stop();
        shadowOf(profile).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        controller.restart().resume();
    }

    /**
     * Returns null until the card list has an adapter, which is why callers test for null before
     * counting.
     */
    private RecyclerView.Adapter<?> cards() {
        return ((RecyclerView) profile.findViewById(R.id.rvCardsList)).getAdapter();
    }

    @Test
    public void rowsShowTheProfileAndABadEmailIsRefusedBeforeTheGoodOneIsSaved() {
        // The rows show user 1's name, phone and address from the backend before any edit.
        assertEquals("Ana", text(profile, R.id.tvNameUser));
        assertEquals("999887766", text(profile, R.id.tvPhoneUser));
        assertEquals("Rua XV de Novembro, 100, Centro", text(profile, R.id.tvAddressUser));

        Intent request = open(R.id.rlBlockEmail, ProfileEmailActivity.class);
        ProfileEmailActivity editor = start(ProfileEmailActivity.class, request);
        EditText email = (EditText) editor.findViewById(R.id.etEmail);
        waitFor(() -> email.getText().toString().equals("ana@exemplo.com.br"));
        // An address without "@" must set an error on the field and send no POST
        // /v2/me/profile/edit.
        email.setText("ana.exemplo.com.br");
        editor.findViewById(R.id.btEmailConfirm).performClick();
        assertNotNull(email.getError());
        assertFalse(backend.called("POST /v2/me/profile/edit"));

        email.setText("ana.souza@exemplo.com.br");
        editor.findViewById(R.id.btEmailConfirm).performClick();
        back(request, editor);
        // the profile reloaded from the server shows the new address, which waits for its confirmation
        waitFor(() -> profile.findViewById(R.id.tvEmailToConfirmLabel).getVisibility() == View.VISIBLE);
        assertEquals("ana.souza@exemplo.com.br", text(profile, R.id.tvEmailUser));
    }

    /** Types a new phone on the phone screen, goes back, and waits for the SMS code step. */
    private void sendNewPhone() {
        Intent request = open(R.id.rlBlockPhone, ProfilePhoneActivity.class);
        ProfilePhoneActivity editor = start(ProfilePhoneActivity.class, request);
        type(editor, R.id.etPhoneNumber, "41988887777");
        // The phone editor is left by pressing back, not by a confirm button. The typed number
        // must still be sent and the SMS code fragment opened on the profile.
        editor.onBackPressed();
        back(request, editor);
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag(RegisterPhoneCodeFragment.class.getSimpleName()) != null);
    }

    @Test
    public void newPhoneIsConfirmedWithTheSmsCode() {
        sendNewPhone();
        // The code issued by the backend for user 1 is typed one digit per box.
        View code = profile.getSupportFragmentManager().findFragmentByTag(RegisterPhoneCodeFragment.class.getSimpleName()).getView();
        int[] ids = {R.id.etNumero1, R.id.etNumero2, R.id.etNumero3, R.id.etNumero4};
        for (int i = 0; i < 4; i++) {
            ((EditText) code.findViewById(ids[i])).setText(ana.phoneCode.substring(i, i + 1));
        }
        code.findViewById(R.id.btConfirmaCodigo).performClick();
        waitFor(() -> ana.profile.getAsJsonObject("phoneNumber").get("verified").getAsBoolean());
        waitFor(() -> text(profile, R.id.tvPhoneUser).contains("988887777"));
    }

    @Test
    public void typedPhoneStaysWhenTheScreenComesBack() {
        Intent request = open(R.id.rlBlockPhone, ProfilePhoneActivity.class);
        // The editor gets its own controller so it can be paused and resumed; the typed number
        // must survive that.
        ActivityController<ProfilePhoneActivity> editor = Robolectric.buildActivity(ProfilePhoneActivity.class, request).setup();
        type(editor.get(), R.id.etPhoneNumber, "41988887777");
        String typed = text(editor.get(), R.id.etPhoneNumber);
        editor.pause().resume();
        assertEquals(typed, text(editor.get(), R.id.etPhoneNumber));
    }

    @Test
    public void newPhoneIsSentOnceAndNotAgainOnTheNextResume() {
        sendNewPhone();
        // A pause and resume of the profile after the code step must show no new toast and leave
        // exactly one PUT /v2/me/phone-number, counted under the backend's lock.
        int toasts = ShadowToast.shownToastCount();
        controller.pause().resume();
        assertEquals(toasts, ShadowToast.shownToastCount());
        synchronized (backend) {
            assertEquals(1, backend.requests.stream().filter("PUT /v2/me/phone-number"::equals).count());
        }
    }

    @Test
    public void addressComesFromTheCepAfterAnUnknownOne() {
        Intent request = open(R.id.rlBlockAddress, ProfileAddressActivity.class);
        ProfileAddressActivity editor = start(ProfileAddressActivity.class, request);
        // The field is cleared before each CEP is typed. An unknown CEP must toast the load error,
        // while a known one fills the street.
        type(editor, R.id.etCEP, "");
        type(editor, R.id.etCEP, "99999999");
        waitFor(() -> editor.getString(R.string.activity_register_address_load_via_cep_error).equals(ShadowToast.getTextOfLatestToast()));
        type(editor, R.id.etCEP, "");
        type(editor, R.id.etCEP, "01001000");
        waitFor(() -> text(editor, R.id.etStreet).equals("Praça da Sé"));
        type(editor, R.id.etNumber, "10");
        editor.findViewById(R.id.btnConfirmAddress).performClick();
        back(request, editor);
        // The row joins street, number and neighbourhood with ", " (for example "Praça da Sé",
        // "10", "Sé").
        waitFor(() -> text(profile, R.id.tvAddressUser).equals("Praça da Sé, 10, Sé"));
        assertEquals("São Paulo", ana.profile.getAsJsonObject("address").get("locality").getAsString());
    }

    @Test
    public void cardIsAddedAndItsRowOpensTheRemoval() {
        Intent add = open(R.id.tvCreditCardFlagOpc, ProfileCreditCardAddActivity.class);
        ProfileCreditCardAddActivity adding = start(ProfileCreditCardAddActivity.class, add);
        // A card number, holder name, expiry as MM/YYYY and security code are typed before saving.
        type(adding, R.id.etNumeroCartao, "4111111111111111");
        type(adding, R.id.etTitularCartao, "ANA SOUZA");
        type(adding, R.id.etValidade, "12/2030");
        type(adding, R.id.etCodigoValidade, "123");
        adding.findViewById(R.id.btSalvarCartaoCredito).performClick();
        back(add, adding);
        // Exactly one card must be listed after the add screen returns. Laying out the list at
        // 480x800 creates row 0 so it can be clicked.
        waitFor(() -> cards() != null && cards().getItemCount() == 1);

        RecyclerView list = (RecyclerView) profile.findViewById(R.id.rvCardsList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent remove = waitForStarted(profile, ProfileCreditCardRemoveActivity.class);
        // The removal screen is started for result with request code 24.
        assertEquals(24, shadowOf(profile).getNextStartedActivityForResult().requestCode);
        ProfileCreditCardRemoveActivity removing = start(ProfileCreditCardRemoveActivity.class, remove);
        waitFor(() -> text(removing, R.id.etNumber).endsWith("1111"));
        // Delete is confirmed through the MaterialDialog's positive button. Afterwards the list
        // and the profile's creditCards must both be empty.
        removing.findViewById(R.id.btnConfirmDelete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        back(remove, removing);
        waitFor(() -> cards().getItemCount() == 0);
        assertEquals(0, ana.profile.getAsJsonArray("creditCards").size());
    }

    @Test
    public void logOutUnregistersTheDeviceAndOpensWelcomeOnAFreshTask() {
        // the phone Ana signed in with, registered for push
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "aparelho-ana");
        // The id written to ANDROID_ID above is the key placed in the user's devices map, and
        // logout must remove it.
        ana.devices.put("aparelho-ana", new JsonObject());
        profile.findViewById(R.id.btnLogOff).performClick();
        Intent welcome = waitForStarted(profile, WelcomeActivity.class);
        // Only the two flag bits are compared: the Welcome Intent must set both NEW_TASK and
        // CLEAR_TASK, whatever other flags it carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                welcome.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(ana.devices.isEmpty());
        assertNull(PrefsStore.getPreferences(context()).getString("token", null));
    }

    @Test
    public void deletingTheAccountAsksFirstThenLogsOut() {
        ana.devices.put("aparelho-ana", new JsonObject());
        profile.findViewById(R.id.btnDisableAccount).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming deletion must call POST /api/me/profile/delete, clear the user's token and
        // devices on the server, and open Welcome.
        waitForStarted(profile, WelcomeActivity.class);
        assertTrue(backend.called("POST /api/me/profile/delete"));
        assertNull(ana.token);
        assertTrue(ana.devices.isEmpty());
    }

    @Test
    public void payoutAccountIsPickedFromTheBanksAndSent() {
        Intent request = open(R.id.rlBlockReceipt, ProfileAccountReceiptActivity.class);
        ProfileAccountReceiptActivity editor = start(ProfileAccountReceiptActivity.class, request);
        waitFor(() -> backend.called("POST /api/me/profile/bankAccounts/all"));
        // the bank list opens first; its default choice is confirmed
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).map(d -> (MaterialDialog) d)
                .findFirst().get().getActionButton(DialogAction.POSITIVE).performClick();
        // The bank name that the dialog's default choice put into etBank must be the bankName sent
        // to the server.
        String bank = text(editor, R.id.etBank);
        type(editor, R.id.etAgency, "1234");
        type(editor, R.id.etCheckingAccount, "56789-0");
        editor.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> ana.profile.has("bankAccounts") && ana.profile.getAsJsonArray("bankAccounts").size() == 1);
        JsonObject account = ana.profile.getAsJsonArray("bankAccounts").get(0).getAsJsonObject();
        assertEquals(bank, account.get("bankName").getAsString());
        assertEquals("56789-0", account.get("accountNumber").getAsString());
        back(request, editor);
        // The editor finishes with result code 27, which back() delivers to the profile before the
        // row shows the new account number.
        assertEquals(27, shadowOf(editor).getResultCode());
        waitFor(() -> text(profile, R.id.tvReceiptNumberAccount).equals("56789-0"));
    }

    @Test
    public void savedPayoutAccountIsEditedAndSent() {
        // A saved account is placed in the user's profile before the editor opens, so the editor
        // starts filled with 11111-1.
        JsonObject bank = new JsonObject();
        bank.addProperty("code", "341");
        bank.addProperty("name", "BANCO ITAU S.A.");
        JsonObject saved = new JsonObject();
        saved.add("bank", bank);
        saved.addProperty("branch", "1234");
        saved.addProperty("accountNumber", "11111-1");
        ana.profile.add("bankAccounts", new JsonArray());
        ana.profile.getAsJsonArray("bankAccounts").add(saved);
        ProfileAccountReceiptActivity editor = start(ProfileAccountReceiptActivity.class, open(R.id.rlBlockReceipt, ProfileAccountReceiptActivity.class));
        waitFor(() -> text(editor, R.id.etCheckingAccount).equals("11111-1"));
        type(editor, R.id.etCheckingAccount, "22222-2");
        editor.findViewById(R.id.btnConfirm).performClick();
        // the saved account is replaced by the edited one
        waitFor(() -> ana.profile.getAsJsonArray("bankAccounts").get(0).getAsJsonObject().get("accountNumber").getAsString().equals("22222-2"));
    }

    @Test
    public void myReviewsAreTheOnesOfTheFetchedProfile() {
        // Signs in with a second user's token and builds a separate ProfileActivity, waiting for
        // its name row before use.
        signIn("token-bruno");
        ActivityController<ProfileActivity> bruno = Robolectric.buildActivity(ProfileActivity.class).setup();
        waitFor(() -> text(bruno.get(), R.id.tvNameUser).equals("Bruno"));
        bruno.get().findViewById(R.id.tvLinkAllReviews).performClick();
        ProfileReviewsActivity reviews = start(ProfileReviewsActivity.class, waitForStarted(bruno.get(), ProfileReviewsActivity.class));
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.rvReviewsList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The only review row must contain the text of the newest review held in backend state.
        assertTrue(texts(list.getChildAt(0)).contains(newestReviewOfBrunosCars()));
    }

    /**
     * Keeps the review with the greatest date string under String.compareTo. This orders dates
     * correctly only when all of them share one fixed-width format, and at least one review is
     * expected.
     */
    private String newestReviewOfBrunosCars() {
        JsonObject newest = null;
        for (JsonObject r : backend.state().reviews) {
            if (newest == null || r.get("date").getAsString().compareTo(newest.get("date").getAsString()) > 0) {
                newest = r;
            }
        }
        return newest.get("review").getAsString();
    }

    /**
     * A TextView returns its own text. A ViewGroup returns its children's texts in index order,
     * each followed by a newline, found depth-first. Any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return out.toString();
    }
}
