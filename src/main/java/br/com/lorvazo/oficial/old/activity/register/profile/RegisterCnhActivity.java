/*
 * Walks a driver through registering a driving licence (CNH): the number and security code, then a
 * photo of the document. onResume takes the profile from the preferences cache, or fetches it from
 * the server, and refreshCnhState fills the fields. If the profile already has a CNH picture,
 * refreshCnhState moves on at once. Otherwise a first confirm tap submits the typed data, and the
 * camera result is uploaded through CnhUploadCommand, which calls back into the three listener
 * methods. After a successful upload the confirm button becomes a continue button, and
 * finishOrContinue goes to phone registration or closes the screen.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.endpoints.Driver;
import br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.pojo.register.DriverData;
import br.com.lorvazo.oficial.old.pojo.register.DriverReturn;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.profile.ProfileChecker;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.command.profile.cnh.CnhUploadAction;
import br.com.lorvazo.oficial.repository.command.profile.cnh.CnhUploadCommand;
import br.com.lorvazo.oficial.repository.command.profile.cnh.CnhUploadListener;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util.KeyboardUtils;
import br.com.lorvazo.oficial.util.ViewUtils;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterCnhActivity extends BaseActivity implements View.OnClickListener, CnhUploadListener {

	/**
	 * Preferences key for the cached profile. onResume reads it, and finishOrContinue removes it,
	 * so the next visit reloads the profile from the server.
	 */
	public static String PROFILE_JSON_KEY = "profileJson";

	protected RestAdapter restAdapter;
	private EditText cnhNumberField;
	private EditText securityCodeField;
	private TextView findCodeText;
	private Button confirmButton;
	private LinearLayout tutorialLayout;
	private ProfileNewVO profile;
	private boolean cnhFieldValid;
	private boolean codeFieldValid;
	private PreferencesStore sessionStore;
	private boolean skipped;
	private ImageButton pictureButton;
	private LinearLayout cnhOkLayout;
	/**
	 * Starts true, and only a failed create request in submitCnh sets it false. finishOrContinue
	 * uses it to choose between leaving the screen and showing a toast.
	 */
	private boolean cnhRegistered = true;
	/**
	 * Holds the photo target returned by launchCamera from the tap until onActivityResult. It is
	 * cleared once the upload has been handed off.
	 */
	private CameraHelper.CapturedPhoto pendingPicture;
	/**
	 * Set true only by onSuccess and false by both failure callbacks. While true, the
	 * confirm button skips validation and just advances.
	 */
	private boolean confirmed = false;
	private boolean cnhCreated = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_cnh);
		restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
		sessionStore = new PreferencesStore(getApplicationContext());
		setupToolbarWithTitle(getString(R.string.title_carteira_motorista));
		initViews();
	}

	public void initViews() {
		cnhNumberField = (EditText) findViewById(R.id.etNumeroCnh);
		cnhNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		securityCodeField = (EditText) findViewById(R.id.etCodigoSeguranca);
		securityCodeField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		findCodeText = (TextView) findViewById(R.id.tvEncontroCodigo);
		findCodeText.setOnClickListener(this);

		confirmButton = (Button) findViewById(R.id.btConfirmaCnh);
		confirmButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		confirmButton.setOnClickListener(this);

		tutorialLayout = (LinearLayout) findViewById(R.id.ll_fake_tutorial_dialog);

		pictureButton = (ImageButton) findViewById(R.id.btn_picture_cnh);
		cnhOkLayout = (LinearLayout) findViewById(R.id.ll_cnh_ok);

		pictureButton.setOnClickListener(this);

		confirmButton.setVisibility(View.VISIBLE);
		cnhOkLayout.setVisibility(View.GONE);
		tutorialLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every visit sets the "updateProfile" flag, as the personal data and credit card screens
		// also do.
		sessionStore.putBoolean("updateProfile", true);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The launching intent may mark the flow as skipped. This changes where the toolbar
			// home button leads.
			skipped = bundle.getBoolean("skipped", false);
		}
		// A cached profile avoids a network call. Without one, loadProfile fetches it and calls
		// refreshCnhState from its callback.
		if (sessionStore.contains(PROFILE_JSON_KEY)) {
			profile = sessionStore.getObject(PROFILE_JSON_KEY, ProfileNewVO.class);
			refreshCnhState();
		} else {
			loadProfile();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 12 is the request code used when launching the camera
		if (requestCode == 12 && resultCode == RESULT_OK) {
			try {
				LorvazoApplication.getInstance().showProgress(this);
				// Orientation is fixed before the network check. An IOException thrown here, or
				// while starting the upload, ends in the upload error dialog.
				CameraHelper.fixOrientation(pendingPicture);

				if (!NetworkUtils.isNetworkAvailable(LorvazoApplication.getInstance())) {
					// With no network nothing is uploaded; executeTask only shows the connection
					// dialog.
					executeTask(pendingPicture);
					resetApplication();
				} else {
					CnhUploadAction action = new CnhUploadCommand();
					// The progress shown above is hidden by onSuccess, onNetworkError or
					// onServiceError. Clearing pendingPicture keeps a later result from sending the
					// same file again.
					if (pendingPicture != null) {
						action.uploadCnh(pendingPicture.file, this);
						pendingPicture = null;
					}
					resetApplication();
				}
			} catch (IOException e) {
				LorvazoApplication.getInstance().hideProgress();
				showUploadError();
			}
		}
	}

	@Override
	public void onSuccess(Void data) {
		LorvazoApplication.getInstance().hideProgress();
		confirmed = true;
		confirmButton.setText(R.string.continuar);
		cnhOkLayout.setVisibility(View.VISIBLE);
		tutorialLayout.setVisibility(View.GONE);
	}

	@Override
	public void onNetworkError(RetrofitError e) {
		LorvazoApplication.getInstance().hideProgress();
		confirmed = false;
		showUploadError();
	}

	@Override
	public void onServiceError(ApiError error) {
		LorvazoApplication.getInstance().hideProgress();
		confirmed = false;
		showUploadError();
	}

	/*
	 * [START LOAD PROFILE]
	 */
	public void loadProfile() {
		ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);
		profileEndPoint.profile(new Callback<ProfileNewVO>() {
			@Override
			public void success(ProfileNewVO profileNewVO, Response response) {
				handleProfile(profileNewVO, response);
			}

			public void handleProfile(ProfileNewVO profileNewVO, Response response) {
				profile = profileNewVO;
				refreshCnhState();
			}

			@Override
			public void failure(RetrofitError error) {
				// On failure the error is only reported, so profile stays as it was (null on a
				// first visit).
				new ApiErrorHandler(RegisterCnhActivity.this, error).reportError();
			}
		});
	}

	/**
	 * Fills the form only when the profile has a driver profile with a CNH. A verified CNH locks
	 * and dims both fields, and an existing picture id shows the confirmation layout. It
	 * dereferences profile directly, so it runs only after a profile has been assigned.
	 */
	private void fillCnhFields() {

		if (profile.getDriverProfile() != null && profile.getDriverProfile().getCnh() != null) {

			if (profile.getDriverProfile().getCnhVerified()) {
				ViewUtils.setEnabledWithAlpha(cnhNumberField, false);
				ViewUtils.setEnabledWithAlpha(securityCodeField, false);
			}

			cnhNumberField.setText(profile.getDriverProfile().getCnh().getNumeroRegistro());
			securityCodeField.setText(profile.getDriverProfile().getCnh().getNumeroSeguranca());

			if (profile.getDriverProfile().getCnh().getPictureId() != null)
				cnhOkLayout.setVisibility(View.VISIBLE);
		}

	}

	public void refreshCnhState() {
		fillCnhFields();
		// An existing picture id means the CNH is complete. The method records "completeCnh" and
		// calls finishOrContinue straight away, so such a profile never stays on this screen.
		if (profile != null && profile.getDriverProfile() != null && profile.getDriverProfile().getCnh() != null
				&& profile.getDriverProfile().getCnh().getPictureId() != null) {
			cnhOkLayout.setVisibility(View.VISIBLE);
			sessionStore.putBoolean("completeCnh", true);
			cnhRegistered = true;
			finishOrContinue();
		}
	}

	/*
	 * [END LOAD PROFILE]
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// A skipped flow opens the rental request screen with COMPLETE_REGISTER_KEY set to the
			// string "false", and does not finish this activity. The method returns false in every
			// case.
			if (skipped) {
				Intent intent = new Intent(this, ActivityRentalVehicleRequest.class);
				intent.putExtra(ActivityRentalVehicleRequest.COMPLETE_REGISTER_KEY, "false");
				startActivity(intent);
			} else {
				super.onBackPressed();
			}
			break;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvEncontroCodigo:
			openFindCodeScreen();
			break;
		case R.id.btConfirmaCnh:
			// The button works in two stages: it submits the typed data before an upload succeeds,
			// and simply continues after one.
			if (confirmed) {
				finishOrContinue();
			} else {
				final String numeroCnh = cnhNumberField.getText().toString();
				final String codigoSeguranca = securityCodeField.getText().toString();

				if (numeroCnh.isEmpty()) {
					cnhFieldValid = false;
					cnhNumberField.setError(getString(R.string.msg_error_cnh));
				} else {
					cnhFieldValid = true;
				}
				if (codigoSeguranca.isEmpty()) {
					codeFieldValid = false;
					securityCodeField.setError(getString(R.string.msg_error_codigo));
				} else {
					codeFieldValid = true;
				}
				// Submission needs both flags set. An empty field gets an inline error instead.
				if (cnhFieldValid && codeFieldValid) {
					dismissActivity(this);
					submitCnh();
				}
			}
			break;
		case R.id.btn_picture_cnh:
			try {
				// The request code 12 must match the check in onActivityResult, or the photo is
				// never uploaded.
				pendingPicture = CameraHelper.launchCamera(this, 12);
			} catch (IOException e) {
				showStorageError();
			}
			break;
		}
	}

	private void showUploadError() {
		DialogHelper.showConfirmDialog(RegisterCnhActivity.this, R.string.error_upload_cnh, new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog materialDialog, DialogAction which) {
				materialDialog.dismiss();
			}
		});
	}

	private void showStorageError() {
		DialogHelper.showConfirmDialog(RegisterCnhActivity.this, R.string.error_storage_cnh, new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog materialDialog, DialogAction which) {
				materialDialog.dismiss();
			}
		});
	}

	/**
	 * Shows the no-connection dialog. Pressing its button runs fixOrientation on the photo again
	 * and shows the storage error if that throws.
	 */
	private void executeTask(final CameraHelper.CapturedPhoto pendingPicture) {
		DialogHelper.showConfirmDialog(RegisterCnhActivity.this, R.string.error_internet_cnh, new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog materialDialog, DialogAction which) {
				try {
					CameraHelper.fixOrientation(pendingPicture);
				} catch (IOException e) {
					showStorageError();
				}
				materialDialog.dismiss();
			}
		});
	}

	public void submitCnh() {
		// Has three outcomes. With no CNH on the profile, it creates one through the Driver
		// endpoint. With a CNH but no picture, it shows the tutorial right away. With a CNH and a
		// picture, it does nothing, since refreshCnhState has already moved on.
		if (profile == null) {
			resetApplication();
			loadProfile();
			return;
		}
		final Driver driver = restAdapter.create(Driver.class);
		DriverData driverData = new DriverData();
		driverData.numeroRegistro = cnhNumberField.getText().toString();
		driverData.numeroSeguranca = securityCodeField.getText().toString();
		// Needs a loaded profile with a date of birth, which is reduced to midnight UTC by
		// formatBirthDate.
		driverData.dateOfBirth = formatBirthDate(profile.getDateOfBirth());

		if (!cnhCreated && (profile.getDriverProfile() == null || profile.getDriverProfile().getCnh() == null)) {
			driver.create(driverData, new Callback<DriverReturn>() {
				@Override
				public void success(DriverReturn driverReturn, Response response) {
					handleDriver(driverReturn, response);
				}

				public void handleDriver(DriverReturn driverReturn, Response response) {
					cnhCreated = true;
					cnhRegistered = true;
					resetApplication();
					// On success the tutorial layout appears and the keyboard is hidden, so the
					// camera button can be reached.
					tutorialLayout.setVisibility(View.VISIBLE);
					KeyboardUtils.hideKeyboard(RegisterCnhActivity.this);
				}

				@Override
				public void failure(RetrofitError error) {
					// A failed create marks the CNH as not registered, so a later finishOrContinue
					// shows the toast instead of leaving.
					cnhRegistered = false;
					resetApplication();
					new ApiErrorHandler(RegisterCnhActivity.this, error).reportError();
				}
			});
		} else if (cnhCreated || profile.getDriverProfile().getCnh().getPictureId() == null) {
			cnhRegistered = true;
			resetApplication();
			tutorialLayout.setVisibility(View.VISIBLE);
			KeyboardUtils.hideKeyboard(RegisterCnhActivity.this);
		}
	}

	/**
	 * Keeps everything before the first "T" and adds a fixed midnight UTC time. For example,
	 * "1990-05-20T13:45:00Z" becomes "1990-05-20T00:00:00+00:00", and a string with no "T" keeps
	 * its whole text before the suffix.
	 */
	public String formatBirthDate(String date) {
		String[] parts = date.split("T");
		return parts[0] + "T00:00:00+00:00";
	}

	/**
	 * Leaving drops the cached profile. If the phone is already verified the screen just finishes;
	 * otherwise RegisterPhoneActivity starts first.
	 */
	private void finishOrContinue() {
		if (cnhRegistered) {
			sessionStore.remove(PROFILE_JSON_KEY);
			ProfileChecker profileChecker = new ProfileChecker(profile);
			if (profileChecker.isPhoneVerified()) {
				this.finish();
			} else {
				startActivity(new Intent(this, RegisterPhoneActivity.class));
				this.finish();
			}
		} else {
			Toast.makeText(getApplicationContext(), getString(R.string.title_cnh_is_registered), Toast.LENGTH_LONG)
					.show();
		}
	}

	private void openFindCodeScreen() {
		startActivity(new Intent(this, RegisterFindCodeCnhActivity.class));
	}
}
