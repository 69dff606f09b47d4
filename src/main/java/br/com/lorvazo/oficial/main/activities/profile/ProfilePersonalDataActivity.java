/*
 * Lets the user fill in or correct CPF, birth date and email, masked while typing, and saves them
 * through a presenter. onCreate wires a ProfileHolderImpl interactor and a ProfilePresenterImpl
 * with this activity as its ProfileView. The first onResume asks the presenter to load from the
 * intent, and results come back through showProfile, showEmpty2, saveProfile, stopLoading and
 * loadProfile. The continue button is disabled while a save runs; validation failure and the
 * close, stopLoading and loadProfile callbacks enable it again, while saveProfile finishes the
 * screen.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.main.profile.ProfileHolder;
import br.com.lorvazo.oficial.main.profile.ProfileHolderImpl;
import br.com.lorvazo.oficial.main.profile2.ProfilePresenter;
import br.com.lorvazo.oficial.main.profile2.ProfilePresenterImpl;
import br.com.lorvazo.oficial.main.view.profile.ProfileView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util.ViewUtils;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.profile.edit.EditProfileVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePersonalDataActivity extends LorvazoBaseActivity implements ProfileView {

    /**
     * Variáveis
     */
    @Bind(R.id.txt_title) protected TextView txtTitle;
    @Bind(R.id.input_cpf) protected TextInputLayout inputCpf;
    @Bind(R.id.edit_cpf) protected AppCompatEditText editCPF;
    @Bind(R.id.input_birth_date) protected TextInputLayout inputBirthDate;
    @Bind(R.id.edit_birth_date) protected AppCompatEditText editBirthDate;
    @Bind(R.id.input_email) protected TextInputLayout inputEmail;
    @Bind(R.id.edit_email) protected AppCompatEditText editEmail;
    @Bind(R.id.bt_continue) protected Button btContinue;
    @Bind(R.id.txt_profile_name) protected TextView txtProfileName;
    @Bind(R.id.img_profile) protected CircleImageView imgProfile;
    /**
     * Created in onCreate, so it exists before onResume calls loadFromIntent on it.
     */
    private ProfilePresenter presenter;
    private ProfileHolder interactor;
    /**
     * Makes the intent load run only on the first resume, not again each time the user returns to
     * the screen.
     */
    private boolean initialized = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Seta tela
        setContentView(R.layout.activity_profile_personal_data);


        /**
         * Injeção de dependência
         */
        // criar a interação
        this.interactor = new ProfileHolderImpl();
        // This activity is passed as the ProfileView, so the presenter's results arrive through
        // the callbacks below.
        this.presenter = new ProfilePresenterImpl(LorvazoApplication.getInstance(), interactor, this);
    }

    @Override
    protected ProgressBar getProgressBar() {
        // No progress bar is supplied to the base class.
        return null;
    }

    @Override
    public void setupListeners() {
        // The CPF pattern has a dot after the third and sixth digit and a dash after the ninth, so
        // eleven digits fill it.
        String maskCpf = "###.###.###-##";
        editCPF.addTextChangedListener(TextMask.createMaskWatcher(maskCpf, editCPF));

        // The date pattern holds two, two and four digits separated by slashes, which is the form
        // Formats.toApiDate receives on submit.
        String maskDate = "##/##/####";
        editBirthDate.addTextChangedListener(TextMask.createMaskWatcher(maskDate, editBirthDate));
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_profile_personal_data);
    }

    /**
     * Both dialog buttons only dismiss and enable the continue button again, so the user can retry
     * after a network error.
     */
    @Override
    public void close() {

        MaterialDialog.SingleButtonCallback callbackConfirmButton = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
                ViewUtils.setEnabledWithAlpha(btContinue, true);
            }
        };

        MaterialDialog.SingleButtonCallback callbackCancelButton = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
                ViewUtils.setEnabledWithAlpha(btContinue, true);
            }
        };

        showNetworkError(callbackConfirmButton, callbackCancelButton);
   }

    @Override
    protected void onResume() {
        super.onResume();

        // The title is set on every resume, while the profile load runs only once.
        txtTitle.setText(R.string.activity_profile_personal_data_title);
        if (!initialized) {
            // Birth date gets focus first; bindProfile then moves focus to the CPF field if the
            // loaded CPF is empty.
            editBirthDate.requestFocus();
            presenter.loadFromIntent(getIntent());
            initialized = true;
        }
    }


    /**
     * Eventos
     */
    @OnClick(R.id.bt_continue)
    protected void onClickBtContinue() {

        // Disabled before validation to block a second submission while this one is checked and
        // saved.
        ViewUtils.setEnabledWithAlpha(btContinue, false);

        String cpf = editCPF.getText().toString();
        String birthDate = editBirthDate.getText().toString();
        String email = editEmail.getText().toString();

        if (validateFields(cpf, birthDate, email)) {

            //Formatando data
            String date = Formats.toApiDate(birthDate);

            //Configurando mudanças
            EditProfileVO profile = new EditProfileVO(cpf, date, email);

            this.presenter.saveProfile(profile);

        } else {
            ViewUtils.setEnabledWithAlpha(btContinue, true);
        }
    }

    /**
     * Clears old errors, then checks all three fields without stopping at the first failure, so
     * every invalid field shows its message at once. Returns true only when all three pass.
     */
    private boolean validateFields(String cpf, String birthDate, String email) {

        boolean validateCPF = true,
                validateBirthDate = true,
                validateEmail = true;

        inputCpf.setError(null);
        inputBirthDate.setError(null);
        inputEmail.setError(null);

        if (!Validators.isValidCpf(cpf)) {
            inputCpf.setError(getString(R.string.msg_error_cpf));
            validateCPF = false;
        }

        if (!Validators.isValidBirthDate(birthDate, true)) {
            inputBirthDate.setError(getString(R.string.msg_error_data_nascimento));
            validateBirthDate = false;
        }

        if (!Validators.isValidEmail(email)) {
            inputEmail.setError(getString(R.string.msg_error_email));
            validateEmail = false;
        }

        return validateBirthDate && validateCPF && validateEmail;
    }

    /**
     * A non-empty CPF is shown but disabled so it cannot be changed, while an empty one gets
     * focus. The birth date is formatted for display with formatDateTimeBr; onClickBtContinue
     * converts it back with toApiDate.
     */
    private void bindProfile(ProfileNewVO profile) {
        String fotoUrl = profile.getProfilePictureUrl();
        ImageLoader.getInstance().displayImage(fotoUrl, imgProfile);
        txtProfileName.setText(profile.getName());
        editCPF.setText(profile.getCpf());
        if (profile.getCpf() == null || profile.getCpf().isEmpty()) {
            editCPF.requestFocus();
        } else {
            ViewUtils.setEnabledWithAlpha(editCPF, false);
        }
        editEmail.setText(profile.getEmail());
        String dateOfBirth = Formats.formatDateTimeBr(profile.getDateOfBirth());
        editBirthDate.setText(dateOfBirth);
    }

    /**
     * Panel Callbacks
     */
    //Método do painel para mostrar o perfil
    @Override
    public void showProfile(ProfileNewVO profile) {
        // Fills the form from the loaded profile.
        bindProfile(profile);
    }

    /**
     * Shows the load-profile error dialog through the handler, and confirming it finishes the
     * activity rather than leaving an empty form.
     */
    @Override
    public void showEmpty2() {
        final MaterialDialog.SingleButtonCallback dialogCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                finish();
            }
        };
        Runnable loadErrorDialog = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(ProfilePersonalDataActivity.this,
                        R.string.activity_profile_personal_data_load_profile_error, dialogCallback);
            }
        };
        handler.post(loadErrorDialog);

    }

    /**
     * Tratamento de erros
     */
    @Override
    public void saveProfile(ProfileNewVO profile) {
        // Dispatches an EventData named after VehicleRegisterPriceActivity's simple name through
        // EventDispatcher, then closes the form.
        EventData eventData = new EventData(this, VehicleRegisterPriceActivity.class.getSimpleName());

        EventDispatcher.getInstance().dispatch(eventData);
        finish();
    }

    /**
     * Shows the edit-profile error dialog. The continue button is enabled inside the same posted
     * runnable, right after the dialog is requested, so the user can resubmit.
     */
    @Override
    public void stopLoading() {

        final MaterialDialog.SingleButtonCallback dialogCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        };

        Runnable loadErrorDialog = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(ProfilePersonalDataActivity.this,
                        R.string.activity_profile_personal_data_edit_profile_error, dialogCallback);
                ViewUtils.setEnabledWithAlpha(btContinue, true);
            }
        };

        handler.post(loadErrorDialog);
    }

    /**
     * Error display is left to handleError; the button unlock is posted to the handler, so it runs
     * after work already queued there.
     */
    @Override
    public void loadProfile(ApiError error) {
        handleError(error);
        Runnable unlockButton = new Runnable() {
            @Override
            public void run() {
                ViewUtils.setEnabledWithAlpha(btContinue, true);
            }
        };
        handler.post(unlockButton);
    }
}
