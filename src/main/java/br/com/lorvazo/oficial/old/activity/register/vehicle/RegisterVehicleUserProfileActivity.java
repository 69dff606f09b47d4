/*
 * Collects the user's CPF, birth date and email before vehicle registration continues, prefilling
 * them from a ProfileNewVO passed in the intent extras under its simple class name. onCreate binds
 * the views, fetches the shared RestAdapter and then calls setupFields, which attaches the input
 * masks and reads the profile. A tap on the continue button validates the three fields in order,
 * and only if all of them pass does submitProfile send them to the profile edit endpoint. On
 * success the returned profile is forwarded to VehicleRegisterPriceActivity under the same extra
 * key and this screen closes; on failure the error is shown and the form stays open.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.pojo.profile.EditProfile;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterVehicleUserProfileActivity extends BaseActivity {
    @Bind(R.id.ivFotoProfileCadastroCarro) SimpleDraweeView ivFotoProfileCadastroCarro;
    @Bind(R.id.tvNomeProfileCadastroCarro) TextView tvNomeProfileCadastroCarro;
    @Bind(R.id.etNumeroCpfCadastroVeiculo) EditText etNumeroCpfCadastroVeiculo;
    @Bind(R.id.etDataNascimentoCadastroVeiculo) EditText etDataNascimentoCadastroVeiculo;
    @Bind(R.id.etEmailCadastroVeiculo) EditText etEmailCadastroVeiculo;
    @Bind(R.id.btnContinueRegister) Button btnContinueRegister;

    /**
     * Read from the intent in setupFields; when the extra is absent it stays null and nothing is
     * prefilled.
     */
    private ProfileNewVO profile;

    /**
     * Taken from the application helper in onCreate; submitProfile creates its endpoint from it,
     * so it must be set before any submit.
     */
    private RestAdapter restAdapter;

    /**
     * Pattern handed to TextMask for the CPF field, with 11 # positions; the dots and dash are the
     * separators the field shows.
     */
    public String cpfMask = "###.###.###-##";
    /**
     * Birth date pattern with two, two and four # positions; submitProfile converts the masked
     * text with Formats.toApiDate before sending it.
     */
    public String birthDateMask = "##/##/####";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_user_profile);
        // Binding must happen before setupFields, which uses the bound EditTexts.
        ButterKnife.bind(this);
        setupToolbarWithTitle(getString(R.string.dados_pessoais));

        restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();

        setupFields();
    }

    public void setupFields(){
        // Each field gets its own watcher, built from its mask and the EditText it rewrites.
        etNumeroCpfCadastroVeiculo.addTextChangedListener(TextMask.createMaskWatcher(cpfMask, etNumeroCpfCadastroVeiculo));
        etNumeroCpfCadastroVeiculo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        etDataNascimentoCadastroVeiculo.addTextChangedListener(TextMask.createMaskWatcher(birthDateMask, etDataNascimentoCadastroVeiculo));
        etDataNascimentoCadastroVeiculo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        etEmailCadastroVeiculo.addTextChangedListener(createEmailWatcher());
        etEmailCadastroVeiculo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        btnContinueRegister.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        // getExtras() is used directly, so this screen expects to be started with a bundle, though
        // the profile inside it may still be missing.
        profile = (ProfileNewVO)getIntent().getExtras().getSerializable(ProfileNewVO.class.getSimpleName());

        if (profile != null) {
            fillFromProfile();
        }
    }
    /**
     * Builds a watcher that strips every space as the user types, so "a b@x" becomes "ab@x".
     * Calling setText inside afterTextChanged fires the watcher again, but that second pass finds
     * no spaces, so the equality check ends the recursion. The cursor is then moved to the end of
     * the new text.
     */
    TextWatcher createEmailWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(str)) {
                    etEmailCadastroVeiculo.setText(str);
                    etEmailCadastroVeiculo.setSelection(str.length());
                }
            }
        };
    }

    /**
     * Copies the profile into the form. An existing email locks the email field, while a blank one
     * leaves it editable. CPF and birth date are skipped when they are null or the literal text
     * "null". The photo comes from the Facebook Graph picture URL only when a Facebook id is
     * present.
     */
    public void fillFromProfile(){
        tvNomeProfileCadastroCarro.setText(profile.getName());

        if (StringUtils2.isNotBlank(profile.getEmail())) {
            etEmailCadastroVeiculo.setText(profile.getEmail());
            etEmailCadastroVeiculo.setEnabled(false);
        } else {
            etEmailCadastroVeiculo.setEnabled(true);
        }

        if (profile.getCpf() != null && !profile.getCpf().equals("null")) {
            etNumeroCpfCadastroVeiculo.setText(profile.getCpf());
        }

        if (profile.getDateOfBirth() != null && !profile.getDateOfBirth().equals("null")) {
            // Converts the stored date to the slash-separated form that the birth date mask
            // displays.
            etDataNascimentoCadastroVeiculo.setText(Formats.formatDateWithSeparator(profile.getDateOfBirth(), "/"));
        }

        if (profile.getFacebookId() != null) {
            Uri uri = Uri.parse("https://graph.facebook.com/" + profile.getFacebookId() + "/picture?width=300&height=300&return_ssl_resources=1");
            ivFotoProfileCadastroCarro.setImageURI(uri);
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }

        return false;
    }

    /**
     * Checks run in the order CPF, birth date, email. The first failure shows its message and
     * returns, so each tap shows at most one error.
     */
    @OnClick(R.id.btnContinueRegister) public void onContinueRegisterClick() {
        if (!Validators.isValidCpf(etNumeroCpfCadastroVeiculo.getText().toString())) {
            showMessage(getString(R.string.validation_cpf_invalid));
            return;
        }
        if (!Validators.isValidBirthDate(etDataNascimentoCadastroVeiculo.getText().toString(), true)) {
            showMessage(getString(R.string.validation_birth_invalid));
            return;
        }
        if (!Validators.isValidEmail(etEmailCadastroVeiculo.getText().toString())) {
            showMessage(getString(R.string.validation_email_invalid));
            return;
        }
        submitProfile();
    }

    /**
     * The CPF is sent as typed, separators included, while the date is converted and any spaces
     * left in the email are removed again. The progress dialog opened here is hidden in both
     * callbacks.
     */
    public void submitProfile(){
        showMessageDialog(getString(R.string.progress_wait));

        ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);
        String cpf = etNumeroCpfCadastroVeiculo.getText().toString();
        String dateOfBirth = Formats.toApiDate(etDataNascimentoCadastroVeiculo.getText().toString());
        String email = etEmailCadastroVeiculo.getText().toString().replace(" ", "");

        EditProfile editProfile = new EditProfile();

        editProfile.cpf   = cpf;
        editProfile.dateOfBirth = dateOfBirth;
        editProfile.email = email;

        profileEndPoint.profileEdit(editProfile, new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profile, Response response) {
                onSuccess(profile, response);
            }
            // Passes the profile returned by the server, not the one read from the intent, to the
            // price screen. It then finishes, so back navigation skips this form.
            public void onSuccess(ProfileNewVO profile, Response response) {
                hideProgress();
                Bundle arguments = new Bundle();
                arguments.putSerializable(ProfileNewVO.class.getSimpleName(), profile);
                BaseActivity.startActivityWithBundle(RegisterVehicleUserProfileActivity.this, VehicleRegisterPriceActivity.class, arguments);
                finish();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hideProgress();
                ApiErrorHandler.showRequestError(getBaseActivity(), retrofitError);
            }

        });

    }

}
