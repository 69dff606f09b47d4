/*
 * Collects bank, branch and account number for the owner's payout account and hands them to
 * BankAccountPresenter. The spinner lists BankRegistry's banks in order, and onItemSelected keeps
 * the chosen one in a BankHolder; onClickBtSave checks the fields and calls saveAccount. The
 * presenter answers through the BankAccountView methods at the end, which show or hide the
 * application loading, show connection dialogs or finish the activity.
 */
package br.com.lorvazo.oficial.main.activities.bankaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.bank.BankHolder;
import br.com.lorvazo.oficial.main.bank.BankHolderImpl;
import br.com.lorvazo.oficial.main.bankaccount.BankAccountListener;
import br.com.lorvazo.oficial.main.bankaccount.BankAccountPresenter;
import br.com.lorvazo.oficial.main.view.bankaccount.BankAccountView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.util.BankRegistry;
import br.com.lorvazo.oficial.vo.bank.BankUtilVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Conta bancária do proprietário para receber os aluguéis, pedida no cadastro do carro quando o
 * proprietário ainda não tem uma. Depois de salvar, segue para a tela de cadastro concluído.
 */
public class BankAccountActivity extends LorvazoBaseActivity implements BankAccountView, AdapterView.OnItemSelectedListener {

    private TextView txtTitle;
    private Spinner spinnerBank;
    private EditText editBranch;
    private EditText editAccountNumber;
    private Button btSave;

    private List<BankUtilVO> banks;
    private BankHolder bankHolder;
    private BankAccountListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account);

        txtTitle = (TextView) findViewById(R.id.txt_title);
        spinnerBank = (Spinner) findViewById(R.id.spinner_bank);
        editBranch = (EditText) findViewById(R.id.edit_branch);
        editAccountNumber = (EditText) findViewById(R.id.edit_account_number);
        btSave = (Button) findViewById(R.id.bt_save_bank_account);

        banks = BankRegistry.getBanks();
        bankHolder = new BankHolderImpl();
        presenter = new BankAccountPresenter(this);

        // A bank with code C and name N is listed as "C - N", in the same order as banks.
        List<String> bankNames = new ArrayList<>();
        for (BankUtilVO bank : banks) {
            bankNames.add(bank.getCode() + " - " + bank.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bankNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBank.setAdapter(adapter);
        // The spinner also calls onItemSelected for its initial selection once laid out, so the
        // first bank is held without the user touching it.
        spinnerBank.setOnItemSelectedListener(this);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtSave();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText("Conta bancária");
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public String getScreenName() {
        return "Conta bancária";
    }

    /**
     * Banco, agência e conta são obrigatórios; só então o presenter envia a conta.
     */
    private void onClickBtSave() {
        // Trimmed, so a field with only spaces counts as empty: "  " becomes "" and fails the
        // check below.
        String branch = editBranch.getText().toString().trim();
        String accountNumber = editAccountNumber.getText().toString().trim();

        if (bankHolder.getBankUtil() == null || branch.isEmpty() || accountNumber.isEmpty()) {
            showMessage("Preencha banco, agência e conta.");
            return;
        }

        presenter.saveAccount(getApplicationContext(), bankHolder.getBankUtil(), accountNumber, branch);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes banks directly because the adapter was built from it in the same order.
        bankHolder.setBankUtil(banks.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the bank makes the next save stop at the required-fields message.
        bankHolder.setBankUtil(null);
    }

    //region BankAccountView: the presenter calls leaveApp before sending and resetApplication on each reply

    @Override
    public void leaveApp() {
        LorvazoApplication.getInstance().showLoading(this);
    }

    @Override
    public void resetApplication() {
        // Posted to the main thread, since the reply may come from a background thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LorvazoApplication.getInstance().hideLoading();
            }
        });
    }

    @Override
    public void close() {
        // Goes to the base class's Wi-Fi dialog, which posts to the handler itself.
        showNetworkError();
    }

    @Override
    public void showEmpty2() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Shows DialogHelper's internet error, unlike close, which shows the two-button
                // Wi-Fi dialog.
                DialogHelper.showInternetError(BankAccountActivity.this);
            }
        });
    }

    /**
     * The account is saved and the done screen is open: this form is left.
     */
    @Override
    public void stopLoading() {
        finish();
    }

    //endregion
}
