/*
 * Lets the user confirm the code sent to the phone, or ask for it again, through the Device
 * endpoint. verifyCode sends the entered code with Device.confirm. Once the code is confirmed it
 * opens RegisterPhoneIsValidActivity, sets result code 88 and finishes, which makes
 * RegisterPhoneActivity finish as well. requestCode calls Device.sendCode and shows a toast for
 * the outcome. Both requests call leaveApp first and resetApplication in their callbacks.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.endpoints.Device;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.pojo.device.DeviceCode;
import br.com.lorvazo.oficial.old.pojo.device.DeviceReturn;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.view.register.RegisterPhoneInformCodeView;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPhoneInformCodeActivity extends BaseActivity {

    protected RestAdapter restAdapter;

    private RegisterPhoneInformCodeView codeView;
    private PreferencesStore preferences;
    private ProfileNewVO profile;
    /**
     * True from the moment a code is sent until a failure that is not treated as confirmation; it
     * stays true after success, since the activity finishes then.
     */
    private boolean codeSubmitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_inform_code);

        restAdapter = LorvazoApplication.getInstance().getApiClient().getRestAdapter();

        preferences = new PreferencesStore(getApplicationContext());

        codeView = new RegisterPhoneInformCodeView(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        // The profile comes from the stored profileJson preference, not from the extras; the
        // extras only decide whether it is read at all.
        if (extras != null) {
            profile = preferences.getObject("profileJson", ProfileNewVO.class);
        }
    }


    /** ******************************
     * Request Methods *
     ****************************** */

    public void verifyCode(String code) {
        // A second call while a confirmation is pending, or after one succeeded, sends nothing.
        if (!codeSubmitted) {
            leaveApp();
            DeviceCode deviceCode = new DeviceCode();
            deviceCode.code = code;
            codeSubmitted = true;

            restAdapter.create(Device.class).confirm(deviceCode,
                    new retrofit.Callback<DeviceReturn>() {

                        @Override
                        public void success(DeviceReturn deviceReturn, Response response) {
                            onCodeConfirmed(deviceReturn, response);
                        }

                        public void onCodeConfirmed(DeviceReturn deviceReturn, Response response) {
                            onCodeVerified();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Called first, so it runs on both the confirmed and the rejected
                            // paths below.
                            resetApplication();
                            // A failure whose response has HTTP status 200 still counts as confirmed
                            Response errorResponse = error.getResponse();
                            // A network failure has no response, so the logged header text falls
                            // back to an empty string and the status check below fails.
                            String errorString = errorResponse != null
                                    ? errorResponse.getHeaders().toString() : "";
                            Log.i("error String", errorString);
                            if (errorResponse != null && errorResponse.getStatus() == 200) {
                                onCodeVerified();
                            } else {
                                // Cleared so the user can submit another code after a rejection.
                                codeSubmitted = false;
                                Toast.makeText(getApplication(), getString(R.string.msg_code_not_verified), Toast.LENGTH_LONG).show();
                            }

                        }
                    });
        }
    }

    public void requestCode() {
        leaveApp();
        restAdapter.create(Device.class).sendCode(
                new retrofit.Callback<String>() {

                    @Override
                    public void success(String s, Response response) {
                        onCodeSent(s, response);
                    }

                    public void onCodeSent(String sucess, Response response) {
                        // The body must be exactly the string true; any other answer, such as
                        // false, shows the not-verified message.
                        if (sucess.equals("true")) {
                            onCodeResent();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.msg_code_not_verified),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Runs on both branches, so on the true branch it follows the call already
                        // made inside onCodeResent.
                        resetApplication();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The error is reported and no flag is set, so the user can request
                        // another code right away.
                        new ApiErrorHandler(getApplicationContext(), error).reportError();
                        resetApplication();
                    }
                });
    }

    /**
     * ************************** Callbacks Methods **************************
     */

    public void onCodeResent() {
        Toast.makeText(getApplicationContext(),
                getString(R.string.msg_solicitacao_reeenvio_codigo),
                Toast.LENGTH_SHORT).show();
        resetApplication();
    }

    public void onCodeVerified() {
        openIsValidScreen();
    }

    public void closeScreen() {
        finish();
    }

    /** **************************
     * Screens and Dialogs *
     ************************** */

    public void openIsValidScreen() {
        Intent i = new Intent(RegisterPhoneInformCodeActivity.this, RegisterPhoneIsValidActivity.class);
        startActivity(i);
        // Result code 88 with request code 39 is what makes RegisterPhoneActivity finish in its
        // onActivityResult; it has to be set before finish to be delivered.
        setResult(88);

        resetApplication();

        finish();
    }

}
