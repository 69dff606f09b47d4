/*
 * Driver licence screen. It shows the licence number, security code and CPF from the profile,
 * locks them once verified, and uploads a photo of the licence. The profile is read from the
 * intent on the first resume and fills the form, and each edit recomputes formValid from the three
 * fields. Tapping the picture button starts the camera with request code 12 and keeps the pending
 * photo. onActivityResult fixes the photo's orientation and hands the file to CnhUploadCommand,
 * whose success or error callbacks hide the progress and toggle the uploaded indicator.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.helper.ViewHelper;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.register.profile.RegisterFindCodeCnhActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.command.profile.cnh.CnhUploadCommand;
import br.com.lorvazo.oficial.repository.command.profile.cnh.CnhUploadListener;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class ProfileCnhActivity extends BaseActivity implements View.OnClickListener, CnhUploadListener {

    protected RestAdapter restAdapter;

    private EditText cnhNumberField;
    private EditText securityCodeField;
    private EditText cpfField;
    private TextView findCodeView;
    private TextView cnhVerifiedView;
    private ImageButton pictureButton;
    private LinearLayout cnhOkLayout;
    private LinearLayout fakeTutorialLayout;
    private ProfileNewVO profile;
    /**
     * Photo handle returned by launchCamera, kept until the camera result arrives and set back to
     * null once its upload starts.
     */
    private CameraHelper.CapturedPhoto pendingPhoto;


    /**
     * True when number, security code and CPF are all non-empty; recalculated on every edit and
     * after loading.
     */
    private boolean formValid = false;
    private boolean loaded = false;
    private boolean uploaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_cnh_profile);
        restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
        setupToolbarWithTitle(getString(R.string.title_driver_licence));
        bindViews();
    }

    public void bindViews() {
        cnhNumberField = (EditText) findViewById(R.id.etCnhNumber);
        cnhNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        cnhNumberField.addTextChangedListener(createTextWatcher());

        securityCodeField = (EditText) findViewById(R.id.etSecurityCode);
        securityCodeField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        securityCodeField.addTextChangedListener(createTextWatcher());

        cpfField = (EditText) findViewById(R.id.etCpf);
        // The CPF field carries both the mask watcher and the validity watcher, and both run on
        // every change.
        cpfField.addTextChangedListener(TextMask.createMaskWatcher("###.###.###-##", cpfField));
        cpfField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        cpfField.addTextChangedListener(createTextWatcher());

        cnhVerifiedView = (TextView) findViewById(R.id.tvInfoCnhVerified);

        findCodeView = (TextView) findViewById(R.id.tvFindCode);
        findCodeView.setOnClickListener(this);

        fakeTutorialLayout = (LinearLayout) findViewById(R.id.ll_fake_tutorial_dialog);
        pictureButton = (ImageButton) findViewById(R.id.btn_picture_cnh);
        cnhOkLayout = (LinearLayout) findViewById(R.id.ll_cnh_ok);
        pictureButton.setOnClickListener(this);
        // The upload indicator and tutorial start hidden; fillFields and the upload callbacks
        // decide when they show.
        cnhOkLayout.setVisibility(View.GONE);
        fakeTutorialLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading only once means that returning from the camera or the find-code screen keeps the
        // user's edits instead of refilling them from the intent.
        if (!loaded) {
            loadProfile();
            loaded = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12 must match the request code passed to launchCamera in onClick; other results and
        // cancelled captures are ignored.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            try{
                if (pendingPhoto != null) {
                    LorvazoApplication.getInstance().showProgress(this);
                    CameraHelper.fixOrientation(pendingPhoto);
                    CnhUploadCommand uploadCommand = new CnhUploadCommand();
                    uploadCommand.uploadCnh(pendingPhoto.file, this);
                    // Clearing the handle stops a second result from uploading the same file
                    // again.
                    pendingPhoto = null;
                }
            }catch (IOException e){
                LorvazoApplication.getInstance().hideProgress();
                showUploadError();
            }
        }
    }

    @Override
    public void onSuccess(Void response) {
        LorvazoApplication.getInstance().hideProgress();
        // Success shows the licence-ok layout and hides the tutorial.
        uploaded = true;
        cnhOkLayout.setVisibility(View.VISIBLE);
        fakeTutorialLayout.setVisibility(View.GONE);
    }

    /**
     * Transport failures and API errors are handled the same way: uploaded is reset and the error
     * dialog is shown.
     */
    @Override
    public void onNetworkError(RetrofitError error) {
        uploaded = false;
        LorvazoApplication.getInstance().hideProgress();
        showUploadError();
    }

    @Override
    public void onServiceError(ApiError apiError) {
        uploaded = false;
        LorvazoApplication.getInstance().hideProgress();
        showUploadError();
    }

    private void showUploadError() {
        DialogHelper.showConfirmDialog(this, R.string.error_upload_cnh, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        });
    }

    private void loadProfile() {
        profile = (ProfileNewVO) getIntent().getSerializableExtra("PROFILE_EXTRA");
        fillFields();
        // The watchers also run during fillFields; this call makes sure validity reflects the
        // loaded values even when nothing was set.
        updateFormValidity(cnhNumberField.getText().toString(), securityCodeField.getText().toString(), cpfField.getText().toString());
        onFormChanged();
        resetApplication();
    }

    public void fillFields() {
        // A stored licence fills number and security code, and a stored picture id shows the
        // licence-ok layout, as after an upload.
        if (profile.getDriverProfile().getCnh() != null) {
            cnhNumberField.setText(profile.getDriverProfile().getCnh().getNumeroRegistro());
            securityCodeField.setText(profile.getDriverProfile().getCnh().getNumeroSeguranca());
            if(profile.getDriverProfile().getCnh().getPictureId() != null){
                cnhOkLayout.setVisibility(View.VISIBLE);
            }
        }

        // An existing CPF is shown and locked, so only a profile without one can enter it here.
        if (profile.getCpf() != null) {
            cpfField.setText(profile.getCpf());
            ViewHelper.setEnabledWithAlpha(cpfField,false);
        }

        // A verified licence locks all three fields and replaces the find-code link and tutorial
        // with the verified notice.
        if (profile.isHasDriverProfile() && profile.getDriverProfile().getCnhVerified()) {
            ViewHelper.setEnabledWithAlpha(cnhNumberField,false);
            ViewHelper.setEnabledWithAlpha(securityCodeField,false);
            ViewHelper.setEnabledWithAlpha(cpfField,false);
            findCodeView.setVisibility(View.GONE);
            fakeTutorialLayout.setVisibility(View.GONE);
            cnhVerifiedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFindCode:
                openFindCode();
                break;
            case R.id.btn_picture_cnh:
                try {
                    // An IOException while preparing the camera shows the same upload error
                    // dialog.
                    pendingPhoto = CameraHelper.launchCamera(this, 12);
                } catch (IOException e) {
                    showUploadError();
                }
                break;
        }
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFormValidity(cnhNumberField.getText().toString(), securityCodeField.getText().toString(), cpfField.getText().toString());
                onFormChanged();
            }
        };
    }

    private void updateFormValidity(String cnhNumber, String securityCode, String cpf) {
        // Example: number and code filled but CPF empty gives false. Any character in a field
        // counts as filled.
        if (!cnhNumber.isEmpty() && !securityCode.isEmpty() && !cpf.isEmpty()) {
            formValid = true;
        } else {
            formValid = false;
        }
    }

    private void onFormChanged() {
    }

    public void openFindCode(){
        startActivity(new Intent(this, RegisterFindCodeCnhActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
