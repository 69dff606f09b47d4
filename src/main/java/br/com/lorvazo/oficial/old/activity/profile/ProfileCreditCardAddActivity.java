/*
 * Form that adds a credit card to the user's profile. TextMask watchers shape the number, expiry
 * ("##/####") and security code fields as the user types. Tapping save checks every field and
 * marks each failing one. Only when nothing fails does it build an OwnCreditCardVO and post it
 * through ProfileEndPoint. A successful reply shows a toast with the returned number and closes
 * the screen with result code 23, carrying the card as an extra.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.helper.KeyboardHelper;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileCreditCardAddActivity extends BaseActivity implements View.OnClickListener{

    protected RestAdapter restAdapter;

    private EditText numberField;
    private EditText holderField;
    private EditText expiryField;
    private EditText codeField;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_credit_card_add);
        restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
        setupToolbarWithTitle(getString(R.string.title_cartao_credito));
        bindViews();
    }

    private void bindViews(){
        numberField = (EditText) findViewById(R.id.etNumeroCartao);
        // Each pattern is applied by its own mask watcher; the holder field gets none.
        numberField.addTextChangedListener(TextMask.createMaskWatcher("################", numberField));
        numberField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        holderField = (EditText) findViewById(R.id.etTitularCartao);
        holderField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        expiryField = (EditText) findViewById(R.id.etValidade);
        expiryField.addTextChangedListener(TextMask.createMaskWatcher("##/####", expiryField));
        expiryField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        codeField = (EditText) findViewById(R.id.etCodigoValidade);
        codeField.addTextChangedListener(TextMask.createMaskWatcher("####", codeField));
        codeField.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/FordAntennaCond-Bold.otf"));

        saveButton = (Button) findViewById(R.id.btSalvarCartaoCredito);
        saveButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        saveButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back and also finishes; the method returns false for every item, home
        // included.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSalvarCartaoCredito:
                String number = numberField.getText().toString();
                String expiry = expiryField.getText().toString();
                String holder = holderField.getText().toString();
                String code = codeField.getText().toString();

                // Counts failing fields so every one of them gets an error mark in a single tap,
                // not just the first.
                int checked = 0;

                if (number.isEmpty()) {
                    numberField.setError(getString(R.string.msg_credit_card_inform_number));
                    checked += 1;
                }

                if (expiry.isEmpty()) {
                    expiryField.setError(getString(R.string.msg_credit_card_inform_date));
                    checked += 1;
                } else {
                    // Expiry needs a slash and a year part of at least four characters. "12/2030"
                    // passes; "12/30" and "1230" fail. "12/" also fails, because split drops the
                    // empty trailing part and leaves one element.
                    if (expiry.contains("/")) {
                        String[] split = expiry.split("/");

                        if (split.length < 2 || split[1].length() < 4) {
                            expiryField.setError(getString(R.string.msg_credit_card_inform_date));
                            checked += 1;
                        }
                    } else {
                        expiryField.setError(getString(R.string.msg_credit_card_inform_date));
                        checked += 1;
                    }
                }

                if (holder.isEmpty()) {
                    holderField.setError(getString(R.string.msg_credit_card_inform_titular));
                    checked += 1;
                }

                // The security code is only checked for presence.
                if (code.isEmpty()) {
                    codeField.setError(getString(R.string.msg_credit_card_inform_code));
                    checked += 1;
                }

                if (checked == 0) {
                    submitCard();
                }
                break;
        }
    }

    private void submitCard(){
        showMessageDialog(getString(R.string.progress_wait));
        // The endpoint is built from the shared RestAdapter obtained in onCreate.
        ProfileEndPoint endPoint = restAdapter.create(ProfileEndPoint.class);
        // Validation guarantees at least two parts, so indexes 0 and 1 exist. Anything after a
        // second slash, as in "12/2030/5", is ignored.
        String[] monthYearSplit = expiryField.getText().toString().split("/");
        OwnCreditCardVO cardVO = new OwnCreditCardVO();
        cardVO.setName(holderField.getText().toString());
        cardVO.setNumber(numberField.getText().toString());
        cardVO.setMonthExpire(monthYearSplit[0]);
        cardVO.setYearExpire(monthYearSplit[1]);
        cardVO.setSecurityCode(codeField.getText().toString());
        endPoint.creditCardAdd(cardVO, new Callback<OwnCreditCardVO>() {
            @Override
            public void success(OwnCreditCardVO card, Response response) {
            	// Both outcomes hide the wait dialog first; a failure leaves the form as filled so
            	// the user can try again.
            	hideProgress();
            	showCardAdded(card);
            }

            @Override
            public void failure(RetrofitError error) {
            	hideProgress();
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        });
    }

    public void showCardAdded(OwnCreditCardVO cardVO){
        String messageFormat = getResources().getString(R.string.msg_credit_card_add);
        // The toast uses the number from the reply, not the typed one.
        String message = String.format(messageFormat, cardVO.getNumber());
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finishWithCard(cardVO);
    }

    private void finishWithCard(OwnCreditCardVO card){
        // The keyboard is hidden before finishing; the caller receives result code 23 with the
        // card under "CREDIT_CARD_ADDED_DATA".
        KeyboardHelper.hideKeyboard(this);
        Intent result = new Intent();
        result.putExtra("CREDIT_CARD_ADDED_DATA", card);
        setResult(23, result);
        finish();
    }

}
