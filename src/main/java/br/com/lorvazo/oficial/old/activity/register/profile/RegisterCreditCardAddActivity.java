/*
 * Collects a credit card's number, holder, expiry and security code, checks that none is empty,
 * and posts them to the profile credit-card endpoint. On success, saveCard caches a reduced copy
 * of the returned card in preferences as JSON, raises the "updateProfile" flag, and closes the
 * screen. A progress dialog spans the request and is hidden in both callbacks.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterCreditCardAddActivity extends BaseActivity implements View.OnClickListener {

	protected RestAdapter restAdapter;
	private EditText numeroCartao;
	private EditText titularCartao;
	private EditText validademCartao;
	private EditText codigoValidade;
	private Button salvarCartao;
	/**
	 * Each flag covers one field, as the code assigns them: cardFieldValid the number,
	 * titularFieldValid the expiry date, cnhFieldValid the holder name and codeFieldValid the
	 * security code.
	 */
	private boolean cnhFieldValid;
	private boolean codeFieldValid;
	private boolean cardFieldValid;
	private boolean titularFieldValid;
	private PreferencesStore sessionStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_credit_card_add);
		restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
		// The preferences store is built on the application's base context rather than on this
		// activity.
		sessionStore = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());
		setupToolbarWithTitle(getString(R.string.title_cartao_credito));
		initViews();
	}

	private void initViews() {
		numeroCartao = (EditText) findViewById(R.id.etNumeroCartao);
		// The masks cap input at 16 digits for the number, "##/####" for the expiry and 3 digits
		// for the code.
		numeroCartao.addTextChangedListener(TextMask.createMaskWatcher("################", numeroCartao));
		numeroCartao.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		titularCartao = (EditText) findViewById(R.id.etTitularCartao);
		titularCartao.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		validademCartao = (EditText) findViewById(R.id.etValidade);
		validademCartao.addTextChangedListener(TextMask.createMaskWatcher("##/####", validademCartao));
		validademCartao.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		codigoValidade = (EditText) findViewById(R.id.etCodigoValidade);
		codigoValidade.addTextChangedListener(TextMask.createMaskWatcher("###", codigoValidade));
		codigoValidade.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		salvarCartao = (Button) findViewById(R.id.btSalvarCartaoCredito);
		salvarCartao.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		salvarCartao.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			break;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btSalvarCartaoCredito:
			final String numeroEtextCard = numeroCartao.getText().toString();
			final String validadeEtextcard = validademCartao.getText().toString();
			final String titularEtexCard = titularCartao.getText().toString();
			final String codigoEtextCard = codigoValidade.getText().toString();

			// Each flag is reset to true on every tap and set false on a failed check. All errors
			// therefore show together, and an earlier failure does not block a corrected form.
			cardFieldValid = true;

			if (numeroEtextCard.isEmpty()) {
				numeroCartao.setError(getString(R.string.msg_credit_card_inform_number));
				cardFieldValid = false;
			}

			titularFieldValid = true;

			// the expiry date must contain both month and year
			if (validadeEtextcard.isEmpty() || validadeEtextcard.split("/").length < 2) {
				validademCartao.setError(getString(R.string.msg_credit_card_inform_date));
				titularFieldValid = false;
			}
			cnhFieldValid = true;

			if (titularEtexCard.isEmpty()) {
				titularCartao.setError(getString(R.string.msg_credit_card_inform_titular));
				cnhFieldValid = false;
			}

			codeFieldValid = true;
			if (codigoEtextCard.isEmpty()) {
				codigoValidade.setError(getString(R.string.msg_credit_card_inform_code));
				codeFieldValid = false;
			}

			if (cardFieldValid && titularFieldValid && cnhFieldValid && codeFieldValid) {
				submitCard();
			}
			break;
		}
	}

	private void submitCard() {
		// The progress dialog opens before the request and is closed by hideProgress in both
		// callbacks.
		showMessageDialog(getString(R.string.progress_wait));
		ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);

		String data = validademCartao.getText().toString();
		// onClick has already required at least two parts, so indexes 0 and 1 exist; "05/2027"
		// gives month "05" and year "2027".
		String[] dataParts = data.split("/");

		OwnCreditCardVO ownCreditCardVO = new OwnCreditCardVO();
		ownCreditCardVO.setName(titularCartao.getText().toString());
		ownCreditCardVO.setNumber(numeroCartao.getText().toString());
		ownCreditCardVO.setMonthExpire(dataParts[0]);
		ownCreditCardVO.setYearExpire(dataParts[1]);
		ownCreditCardVO.setSecurityCode(codigoValidade.getText().toString());

		profileEndPoint.creditCardAdd(ownCreditCardVO, new Callback<OwnCreditCardVO>() {
			@Override
			public void success(OwnCreditCardVO ownCreditCardVOReturn, Response response) {
				handleCard(ownCreditCardVOReturn, response);
			}

			public void handleCard(OwnCreditCardVO ownCreditCardVOReturn, Response response) {
				saveCard(ownCreditCardVOReturn);
				// hideProgress runs after saveCard has already called finish.
				hideProgress();
			}

			@Override
			public void failure(RetrofitError error) {
				// On failure the error is shown and the screen stays open with its input, so the
				// user can try again.
				ApiErrorHandler.showRequestError(getBaseActivity(), error);
				hideProgress();
			}
		});
	}

	/**
	 * Keeps only the id, number and network from the server's reply. It stores them as JSON under
	 * "creditCard", sets "updateProfile" and closes the screen.
	 */
	public void saveCard(OwnCreditCardVO ownCreditCardVO) {
		OwnCreditCardVO ownCreditCardVOSave = new OwnCreditCardVO(ownCreditCardVO.getId(),
				ownCreditCardVO.getNumber(), ownCreditCardVO.getNetwork());
		Gson gson = new Gson();
		String json = gson.toJson(ownCreditCardVOSave);
		sessionStore.putString("creditCard", json);
		sessionStore.putBoolean("updateProfile", true);
		this.finish();
	}
}
