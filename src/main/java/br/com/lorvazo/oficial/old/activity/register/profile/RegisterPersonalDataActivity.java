/*
 * Collects CPF, birth date and e-mail, checks them through Validators, and saves them with the
 * profile edit endpoint. onResume shows a cached profile, or one fetched from the server. After a
 * successful edit the profile is fetched again, cached under Constants.profileJsonKey, and
 * proceedNext chooses the next registration step from ProfileChecker. That step is the CNH screen,
 * the phone screen or simply closing.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Constants;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.pojo.profile.EditProfile;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.profile.ProfileChecker;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.facebook.drawee.view.SimpleDraweeView;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPersonalDataActivity extends BaseActivity implements View.OnClickListener {

	private RestAdapter restAdapter;
	private EditText cpfField;
	private EditText birthField;
	private EditText emailField;
	private TextView nameText;
	private SimpleDraweeView photoView;
	private Button requestButton;
	private ProfileNewVO profile;
	private boolean cpfValid;
	private boolean birthValid;
	private PreferencesStore sessionStore;
	/**
	 * Built once in onCreate and used only by loadProfileFromServer; submitProfile and
	 * reloadProfile create their own.
	 */
	ProfileEndPoint profileEndPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_personal_data);
		restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();

		profileEndPoint = restAdapter.create(ProfileEndPoint.class);
		sessionStore = new PreferencesStore(getApplicationContext());
		setupToolbarWithTitle(getString(R.string.title_dados_pessoais));
		initViews();
	}

	private void initViews() {

		cpfField = (EditText) findViewById(R.id.etNumeroCpf);
		cpfField.addTextChangedListener(TextMask.createMaskWatcher("###.###.###-##", cpfField));
		cpfField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		birthField = (EditText) findViewById(R.id.etDataNascimentoLocatario);
		birthField.addTextChangedListener(TextMask.createMaskWatcher("##/##/####", birthField));
		birthField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		emailField = (EditText) findViewById(R.id.etEmailLocatario);
		emailField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		nameText = (TextView) findViewById(R.id.tvValueNomeLocatario);
		photoView = (SimpleDraweeView) findViewById(R.id.ivPhotoOwner2);

		requestButton = (Button) findViewById(R.id.btnRequestRental);
		requestButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		requestButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every visit sets the "updateProfile" flag, as the CNH and credit card screens also do.
		sessionStore.putBoolean("updateProfile", true);
		// A cached profile is shown directly; otherwise it is fetched and cached in the callback.
		if (sessionStore.contains(Constants.profileJsonKey)) {
			profile = sessionStore.getObject(Constants.profileJsonKey, ProfileNewVO.class);
			showProfile();
		} else {
			loadProfileFromServer();
		}
	}

	/*
	 * [START LOAD PROFILE]
	 */
	public void loadProfileFromServer() {

		profileEndPoint.profile(new Callback<ProfileNewVO>() {
			@Override
			public void success(ProfileNewVO profileNewVO, Response response) {
				handleProfile(profileNewVO, response);
			}

			public void handleProfile(ProfileNewVO profileNewVO, Response response) {
				// This callback caches under the literal key "profileJson", while onResume and
				// handleReload use Constants.profileJsonKey.
				sessionStore.putObject("profileJson", profileNewVO);
				profile = profileNewVO;
				showProfile();
			}

			@Override
			public void failure(RetrofitError error) {
				resetApplication();
				new ApiErrorHandler(getApplicationContext(), error).reportError();
			}
		});
	}

	/*
	 * [END LOAD PROFILE]
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Before going back, the screen stores COMPLETE_REGISTER_KEY as true in preferences,
			// then finishes itself.
			sessionStore.putBoolean(ActivityRentalVehicleRequest.COMPLETE_REGISTER_KEY, true);
			super.onBackPressed();
			finish();
			break;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnRequestRental:
			String numeroCpf = cpfField.getText().toString();
			// Each check has its own flag and none stops early, so every invalid field shows its
			// error on the same tap.
			cpfValid = true;
			if (!Validators.isValidCpf(numeroCpf)) {
				cpfField.setError(getString(R.string.msg_error_cpf));
				cpfValid = false;
			}

			String birth = birthField.getText().toString();
			birthValid = true;
			if (!Validators.isValidBirthDate(birth, true)) {
				birthField.setError(getString(R.string.msg_error_data_nascimento));
				birthValid = false;
			}
			boolean emailValid = true;
			String email = emailField.getText().toString();
			if (!Validators.isValidEmail(email)) {
				emailField.setError(getString(R.string.msg_error_email));
				emailValid = false;
			}

			if (cpfValid && birthValid && emailValid) {
				submitProfile();
			}
			break;
		}
	}

	public void submitProfile() {
		ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);
		dismissActivity(this);
		String cpf = cpfField.getText().toString();
		// The masked "##/##/####" text is converted by Formats.toApiDate before sending.
		String birth = Formats.toApiDate(birthField.getText().toString());
		String email = emailField.getText().toString();

		EditProfile editProfile = new EditProfile();
		editProfile.cpf = cpf;
		editProfile.dateOfBirth = birth;
		editProfile.email = email;
		profileEndPoint.profileEdit(editProfile, new Callback<ProfileNewVO>() {
			@Override
			public void success(ProfileNewVO profileNewVO, Response response) {
				handleEdit(profileNewVO, response);
			}

			// The edited profile returned here is ignored; reloadProfile fetches a fresh one
			// instead.
			public void handleEdit(ProfileNewVO profileNewVO, Response response) {
				reloadProfile();
			}

			@Override
			public void failure(RetrofitError error) {
				resetApplication();
				new ApiErrorHandler(RegisterPersonalDataActivity.this, error).reportError();
			}
		});
	}

	public void reloadProfile() {
		ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);
		profileEndPoint.profile(new Callback<ProfileNewVO>() {
			@Override
			public void success(ProfileNewVO profileNewVO, Response response) {
				handleReload(profileNewVO, response);
			}

			public void handleReload(ProfileNewVO profileNewVO, Response response) {
				// Caching the new profile lets the next onResume skip the network. proceedNext
				// runs before resetApplication.
				sessionStore.putObject(Constants.profileJsonKey, profileNewVO);
				profile = profileNewVO;
				proceedNext();
				resetApplication();
			}

			@Override
			public void failure(RetrofitError error) {
				resetApplication();
				new ApiErrorHandler(RegisterPersonalDataActivity.this, error).reportError();
			}
		});
	}

	/**
	 * With a complete licence and a verified phone, the screen only finishes. With a complete
	 * licence but an unverified phone, it opens RegisterPhoneActivity. An incomplete licence opens
	 * RegisterCnhActivity whatever the phone state.
	 */
	public void proceedNext() {
		ProfileChecker profileChecker = new ProfileChecker(profile);
		Class nextActitity = RegisterCnhActivity.class;
		if (profileChecker.isDriverLicenseComplete() && profileChecker.isPhoneVerified()) {
			this.finish();
		} else {
			nextActitity = profileChecker.isDriverLicenseComplete() ? RegisterPhoneActivity.class
					: RegisterCnhActivity.class;
			startActivity(new Intent(this, nextActitity));
			finish();
		}
	}

	private void showProfile() {
		nameText.setText(profile.getName());

		// The server may send the text "null", which is treated the same as a missing value.
		if (profile.getCpf() != null && !profile.getCpf().equals("null")) {
			cpfField.setText(profile.getCpf());
		}

		// "--" is the placeholder, kept when there is no usable birth date.
		birthField.setText("--");
		if (profile.getDateOfBirth() != null && !profile.getDateOfBirth().equals("null")) {
			String dateTime = Formats.formatDateTimeBr(profile.getDateOfBirth());
			birthField.setText(dateTime);
		}

		if (profile != null && profile.getEmail() != null && !profile.getEmail().equals("null")) {
			emailField.setText(profile.getEmail());
		}

		// The photo URL is built by Formats.facebookPictureUrl from getFacebookId() at 200 by 200.
		Uri uriFacebookPicture = Uri.parse(Formats.facebookPictureUrl(profile.getFacebookId(), 200, 200));
		photoView.setImageURI(uriFacebookPicture);
	}
}
