/*
 * Collects a phone number, asks the server to attach it to the device, then hands off to the
 * code-entry screen. On the first resume it loads the profile through ProfileEndPoint into the
 * profile field. A click on the send button checks the field, disables the button and sends the
 * number through Device.edit. A successful edit opens RegisterPhoneInformCodeActivity for result
 * with request code 39; when that screen answers with result code 88 this activity finishes too.
 * Each request starts with leaveApp and its callbacks end in resetApplication, both inherited from
 * BaseActivity.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.endpoints.Device;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.pojo.device.DeviceReturn;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import butterknife.ButterKnife;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared Retrofit adapter from the application's API client; each request builds its endpoint
     * proxy from it with create.
     */
    protected RestAdapter restAdapter;

    private ProfileNewVO profile;
    private Button sendCodeButton;
    private EditText phoneField;

    private boolean requestingCode = false;
    /**
     * Guards onResume so the profile load and the updateProfile flag run only on the first resume
     * of this instance, not again after returning from the code screen.
     */
    private boolean profileRequested = false;

    private PreferencesStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);

        ButterKnife.bind(this);

        restAdapter = LorvazoApplication.getInstance().getApiClient().getRestAdapter();
        preferences = new PreferencesStore(getApplicationContext());

        setupToolbarWithTitle(getString(R.string.title_verificacao_telefone));

        setupViews();
    }

    public void setupViews() {
        phoneField = (EditText) findViewById(R.id.etNumeroTelefone);
        // The watcher reformats the text as the user types, using the pattern given to TextMask;
        // Formats.toPhoneNumber later reads this same masked field.
        phoneField.addTextChangedListener(TextMask.createMaskWatcher("(##)#########", phoneField));
        phoneField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "FordAntennaCond-Bold.otf"));

        sendCodeButton = (Button) findViewById(R.id.btReceberCodigo);
        sendCodeButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "FordAntennaCond-Bold.otf"));
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!profileRequested) {
            // Written on the first resume whether or not the profile load below succeeds.
            preferences.putBoolean("updateProfile", true);
            leaveApp();
            loadProfile();
            profileRequested = true;
        }

        // Runs on every resume, including the one after the code screen returns.
        resetApplication();
    }

    /** **************************
     * Data requesting *
     ************************** */

    public void loadProfile() {
        restAdapter.create(ProfileEndPoint.class).profile(
                new retrofit.Callback<ProfileNewVO>() {

                    @Override
                    public void success(ProfileNewVO profileNewVO, Response response) {
                        onProfileLoaded(profileNewVO, response);
                    }

                    public void onProfileLoaded(ProfileNewVO profileNewVO, Response response) {
                        profile = profileNewVO;
                        resetApplication();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failures are only reported; profileRequested is already true, so the
                        // load is not retried on later resumes.
                        new ApiErrorHandler(RegisterPhoneActivity.this, error).reportError();
                    }
                });
    }

    /** **************************
     * Activity behaviors *
     ************************** */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Only the toolbar home item is handled, and the method returns false for every
                // item, including home.
                super.onBackPressed();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btReceberCodigo:
                // Disabled at once so a second tap cannot start another request; each path must
                // enable it again: the empty check here, the request failure, or openCodeScreen.
                sendCodeButton.setEnabled(false);
                // Only emptiness is checked, so a partly typed number is still sent.
                if(phoneField.getText().toString().isEmpty()){
                    phoneField.setError(getString(R.string.msg_erro_telefone_empty));
                    sendCodeButton.setEnabled(true);
                }else {
                    leaveApp();
                    sendCodeButton.setEnabled(false);
                    submitPhoneNumber();
                }
                break;
        }
    }

    /** ******************************
     * Request Methods *
     ***************************** */

    private void submitPhoneNumber() {
        PhoneNumberVO phoneNumberVO = Formats.toPhoneNumber(phoneField);

        restAdapter.create(Device.class).edit(phoneNumberVO,
                new retrofit.Callback<DeviceReturn>() {

                    @Override
                    public void success(DeviceReturn deviceReturn, Response response) {
                        onDeviceUpdated(deviceReturn, response);
                    }

                    public void onDeviceUpdated(DeviceReturn deviceReturn, Response response) {
                        openCodeScreen();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Unlike the profile load, this reports through the application context;
                        // the button is re-enabled so the user can try again.
                        new ApiErrorHandler(getApplicationContext(), error).reportError();
                        sendCodeButton.setEnabled(true);
                        requestingCode = false;
                        resetApplication();
                    }
                });
    }

    private void openCodeScreen() {
        // Re-enabled before leaving so the button works if the user comes back without confirming
        // the code.
        sendCodeButton.setEnabled(true);
        Intent i = new Intent(RegisterPhoneActivity.this, RegisterPhoneInformCodeActivity.class);
        // Request code 39 is matched in onActivityResult; the code screen sets result 88 once the
        // code is confirmed.
        startActivityForResult(i, 39);
        resetApplication();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 88 comes from RegisterPhoneInformCodeActivity.openIsValidScreen; finishing here
        // takes the phone-entry screen off the stack, so going back from the success screen does
        // not land on it.
        if (requestCode == 39 && resultCode == 88) {
            finish();
        }
    }

}
