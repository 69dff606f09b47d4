/*
 * Checks that an owner whose profile lacks a bank account is sent to BankAccountActivity after the
 * RENAVAM step of the listing flow. Saving an account there must lead on to the done screen. The
 * RENAVAM test's helpers bring the flow to that step. The test then fills bank, branch and account
 * number and reads the stored account back from the backend state.
 */
package br.com.lorvazo.oficial.main.activities.bankaccount;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.vehicleregister.ActivityVehicleRegisterDone;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterRenavamActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterRenavamActivityTest;

import static br.com.lorvazo.oficial.AppTestSupport.click;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankAccountActivityTest {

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

    @Test
    public void ownerWithoutAccountGivesOneAfterTheListingThenIsDone() throws Exception {
        // Removing hasBankAccount from user 2's profile is the condition that puts the bank step
        // in the flow.
        backend.state().user(2).profile.remove("hasBankAccount");
        VehicleRegisterRenavamActivity renavam = VehicleRegisterRenavamActivityTest.openRenavamStep();
        VehicleRegisterRenavamActivityTest.saveRenavamAndCrlv(renavam);
        // waitForStarted returns the intent the RENAVAM screen launched, and start builds the bank
        // screen from it.
        BankAccountActivity bank = start(BankAccountActivity.class, waitForStarted(renavam, BankAccountActivity.class));
        ((Spinner) bank.findViewById(R.id.spinner_bank)).setSelection(1);
        ((EditText) bank.findViewById(R.id.edit_branch)).setText("1234");
        ((EditText) bank.findViewById(R.id.edit_account_number)).setText("56789-0");
        // Selection index 1 picks the second spinner entry, and the account number keeps its dash
        // as typed.
        click(bank.findViewById(R.id.bt_save_bank_account));
        waitForStarted(bank, ActivityVehicleRegisterDone.class);
        // The first bankAccounts entry is read because the profile started with no account, so the
        // saved one is the only one.
        JsonObject account = backend.state().user(2).profile.getAsJsonArray("bankAccounts").get(0).getAsJsonObject();
        assertEquals("56789-0", account.get("accountNumber").getAsString());
        // The bank screen must finish itself after opening the done screen, so back does not
        // return to it.
        assertTrue(bank.isFinishing());
    }
}
