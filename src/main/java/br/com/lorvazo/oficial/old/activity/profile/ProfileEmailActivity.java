/*
 * Lets the user view and change the account e-mail. The first onResume builds the profile endpoint, and
 * loadProfile fills the field, shows or hides the not-confirmed label, and validates the loaded
 * text. A text watcher revalidates on every edit to keep the emailValid flag in step with the
 * field. onClick either flags the field or, when the address is valid, disables the button and
 * calls saveEmail. A successful save finishes through finishWithEmail and returns the new address;
 * a failed save reports the error and re-enables the button.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.pojo.profile.EditProfile;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.KeyboardUtils;
import br.com.lorvazo.oficial.util.ViewUtils;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileEmailActivity extends BaseActivity
        implements View.OnClickListener {

    private EditText emailField;
    private Button confirmButton;
    /**
     * Starts true so the button works before any check has run; validateEmail overwrites it after
     * the profile loads and after every edit.
     */
    private boolean emailValid = true;
    TextView emailLabel;
    /**
     * Assigned only inside loadProfile, so saveEmail can use it only after onResume has run.
     */
    public ProfileEndPoint endPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_edit_email_profile);
        setupToolbarWithTitle(getString(R.string.title_email_screen));
        initViews();
    }

    public void initViews() {
        this.emailField = (EditText) findViewById(R.id.etEmail);
        this.emailField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        this.emailField.addTextChangedListener(createEmailWatcher());
        this.emailLabel = (TextView) findViewById(R.id.tvEmailLabel);
        this.confirmButton = (Button) findViewById(R.id.btEmailConfirm);
        this.confirmButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (endPoint == null) {
            loadProfile();
        }
    }

    public void loadProfile() {
        leaveApp();
        // A new endpoint, pointing at the secondary base URL, is created on each load.
        endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
        endPoint.profile(new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleProfile((ProfileNewVO) o, response);
            }

            public void handleProfile(ProfileNewVO profile, Response response) {
                // A null profile leaves the field as it was, and the label's visibility is not
                // changed.
                if (profile != null) {
                    String email = profile.getEmail();
                    emailField.setText(email);
                    if(!profile.isEmailConfirmed()) {
                        setTextSafely(emailLabel, getString(R.string.activity_profile_email_not_confirmed_message));
                        showView(emailLabel);

                    } else goneView(emailLabel);
                }
                // Also covers the null-profile case, where setText never ran and so the watcher
                // did not fire, keeping emailValid in line with the text shown.
                validateEmail(emailField.getText().toString());
                resetApplication();
            }

            @Override
            public void failure(RetrofitError error) {
                resetApplication();
                ApiErrorHandler errorHandler = new ApiErrorHandler(getApplicationContext(), error);
                errorHandler.reportError();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.btEmailConfirm:
                // With emailValid false, no request is sent and the field shows an error instead.
                if (!emailValid) {
                    emailField.setError(getString(R.string.msg_error_email_empty));
                } else {
                    // The address is trimmed before saving, while finishWithEmail returns the
                    // field text as it stands.
                    final String newEmail = emailField.getText().toString().trim();
                    // The button stays disabled while the request runs; the failure callback
                    // re-enables it and the success path finishes the activity.
                    ViewUtils.setEnabledWithAlpha(confirmButton, false);
                    saveEmail(newEmail);
                }
                break;
            default:
                break;
        }
    }
    public void saveEmail(String email) {
        leaveApp();
        EditProfile profile = new EditProfile();
        // Only the email member of the edit object is filled.
        profile.email = email;
        endPoint.profileEdit(profile, new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleEditResult((ProfileNewVO) o, response);
            }

            public void handleEditResult(ProfileNewVO profile, Response response) {
                finishWithEmail();
            }

            @Override
            public void failure(RetrofitError error) {
                resetApplication();
                ApiErrorHandler errorHandler = new ApiErrorHandler(getApplicationContext(), error);
                errorHandler.reportError();
                ViewUtils.setEnabledWithAlpha(confirmButton, true);

            }
        });
    }

    private TextWatcher createEmailWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; after the change both hold the same text.
                final String email = emailField.getText().toString();
                validateEmail(email);
            }
        };
    }

    /**
     * Validates the e-mail typed by the user.
     */
    private void validateEmail(String email) {
        // Checking email
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailValid = false;
        } else emailValid = true;
    }

    public void finishWithEmail() {
        resetApplication();
        Toast.makeText(getApplicationContext(), getString(R.string.profile_email_edit_success), Toast.LENGTH_LONG).show();
        KeyboardUtils.hideKeyboard(this);
        Intent data = new Intent();
        data.putExtra("STRING_DATA", emailField.getText().toString());
        // Result code 13 carries the address under STRING_DATA. The toast and keyboard hiding come
        // first because finish closes the screen.
        setResult(13, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
