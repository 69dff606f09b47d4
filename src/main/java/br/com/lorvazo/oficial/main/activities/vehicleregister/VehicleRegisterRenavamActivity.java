/*
 * Collects a vehicle's RENAVAM number and, when required, the owner's CPF, and lets the user
 * attach a CRLV picture. The vehicle, the profile and the ask-for-CPF flag go from the intent into
 * a state model that the presenter also receives. The presenter reports back through the
 * VehicleDetailActions callbacks, each of which posts its view changes to the handler. The save
 * button submits the form until the model reports done; after that, the same button moves to the
 * next announcement step.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.register.state.RegisterState;
import br.com.lorvazo.oficial.main.register.state.RegisterStateImpl;
import br.com.lorvazo.oficial.main.announcement.presenter.AnnouncementFlow;
import br.com.lorvazo.oficial.main.vehicle.renavam.RenavamContract;
import br.com.lorvazo.oficial.main.vehicle.renavam.RenavamPresenter;
import br.com.lorvazo.oficial.main.view.vehicledetail.VehicleDetailActions;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.util.KeyboardUtils;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Tela de cadastro do RENAVAM do veículo.
 * O usuario pode enviar uma foto do CRLV e, quando necessário, informar o CPF do proprietário.
 */
public class VehicleRegisterRenavamActivity extends LorvazoBaseActivity implements VehicleDetailActions {

    //region =================================== VIEW CONTROLLER ====================================================

    private RegisterState renavamModel;
    /**
     * Built with this activity as its view and the same state model the activity reads.
     */
    private RenavamContract renavamPresenter;

    //endregion


    //region ========================================= BIND VIEWS ====================================================


    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.edit_renavam)
    protected AppCompatEditText editRenavam;

    @Bind(R.id.edit_owner_cpf)
    protected AppCompatEditText editOwnerCpf;

    @Bind(R.id.ll_fake_tutorial_dialog)
    protected LinearLayout llFakeDialog;

    @Bind(R.id.ll_crlv_ok)
    protected LinearLayout llCrlvOk;

    @Bind(R.id.bt_save_renavam)
    protected Button btSaveRenavam;

    //endregion


    //region ================================ BASE ACTIVITY LIFECYCLE =================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_renavam);

        this.renavamModel = new RegisterStateImpl();
        this.renavamPresenter = new RenavamPresenter(this, renavamModel);
        // Must run after the model exists; with no vehicle in the intent, it logs to Crashlytics
        // and finishes.
        loadVehicleFromIntent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText(R.string.activity_vehicle_register_renavam_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the presenter without calling super.
        renavamPresenter.handleActivityResult(this, requestCode, resultCode, data);
    }
    //endregion


    //region ====================================== BASE VIEW ================================================================

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void setupListeners() {
        // The model's loading flag, filled from SHOULD_ASK_FOR_CPF, decides the CPF field: hidden
        // when off, masked as ###.###.###-## when on.
        if (!renavamModel.isLoading()) {
            editOwnerCpf.setVisibility(View.GONE);
        } else {
            final TextWatcher maskWatcher = TextMask.createMaskWatcher("###.###.###-##", editOwnerCpf);
            editOwnerCpf.addTextChangedListener(maskWatcher);
        }

        // Starts with save visible and both the picture-confirmation and tutorial-style panels
        // hidden.
        btSaveRenavam.setVisibility(View.VISIBLE);
        llCrlvOk.setVisibility(View.GONE);
        llFakeDialog.setVisibility(View.GONE);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_register_renavam);
    }

    @Override
    public void close() {
        // A close request from the base class shows a network error rather than closing the
        // screen.
        showNetworkError();
    }
    //endregion


    //region =================================== CONTROLLERS GLOBAL ===============================================

    private void loadVehicleFromIntent() {
        // The vehicle extra is keyed by the simple class name; without it nothing else can run, so
        // the activity ends here.
        if (getIntent() == null || getIntent().getParcelableExtra(VehicleDetailVO.class.getSimpleName()) == null) {
            com.crashlytics.android.Crashlytics.logException(new IllegalStateException("this activity needs VEHICLE_DETAIL and SHOULD_ASK_FOR_CPF bundle to work"));
            finish();
            return;
        }

        // The flag defaults to false and the profile extra may be absent; the check below then
        // guarantees that the else branch in onClickSaveRenavam only runs with a profile present.
        renavamModel.setLoading(getIntent().getBooleanExtra("SHOULD_ASK_FOR_CPF", false));
        renavamModel.setVehicleDetail((VehicleDetailVO) getIntent().getParcelableExtra(VehicleDetailVO.class.getSimpleName()));
        renavamModel.setProfile((ProfileNewVO) getIntent().getSerializableExtra(ProfileNewVO.class.getSimpleName()));

        // If there is no profile, it should always ask for the cpf
        if (renavamModel.getProfile() == null && !renavamModel.isLoading()) {
            renavamModel.setLoading(true);
        }

    }
    //endregion


    //region ===================================== CONTROLLERS LISTENERS ==========================================

    @OnClick(R.id.btn_picture_cnh)
    protected void onClickPictureCRLV() {
        renavamPresenter.prepareTempFile(this);
    }

    @OnClick(R.id.bt_save_renavam)
    protected void onClickSaveRenavam() {
        // Once the model is done, the button no longer submits; it advances to the next
        // announcement step and closes this screen.
        if (renavamModel.isDone()) {
            AnnouncementFlow.getInstance().navigateToNextStep(this, renavamModel.getVehicleDetail());
            finish();
            return;
        }

        if (!isFormValid()) {
            return;
        }

        String userCpf;
        // With the flag on, the CPF comes from the field with its mask stripped; otherwise it
        // comes from the profile, which loadVehicleFromIntent ensures is present in that case.
        if (renavamModel.isLoading()) {
            userCpf = TextMask.unmask(editOwnerCpf.getText().toString());
        } else {
            userCpf = renavamModel.getProfile().getCpf();
        }

        renavamPresenter.submitRenavam(getApplicationContext(), editRenavam.getText().toString(), userCpf);
    }

    private boolean isFormValid() {
        // A RENAVAM of any nonempty length passes; when the CPF is asked for, it needs at least 14
        // characters, the full length of the masked form ###.###.###-##.
        boolean isFormValid = editRenavam.getText().length() > 0;

        if (renavamModel.isLoading() && editOwnerCpf.getText().length() < 14) {
            isFormValid = false;
        }

        return isFormValid;
    }


    //endregion


    //region =========================================== ON UPDATE ======================================================

    @Override
    public void showEmpty2() {
        // View changes are posted to the handler rather than done inline, so they run on that
        // handler's thread, after anything posted earlier.
        Runnable r1 = new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideKeyboard(VehicleRegisterRenavamActivity.this);
                llFakeDialog.setVisibility(View.VISIBLE);
            }
        };
        handler.post(r1);
    }

    @Override
    public void stopLoading() {
        Runnable r1 = new Runnable() {
            @Override
            public void run() {
                // The button text changes to continue and the tutorial-style panel hides.
                btSaveRenavam.setText(R.string.continuar);
                llFakeDialog.setVisibility(View.GONE);
            }
        };
        handler.post(r1);
    }

    @Override
    public void onLoadComplete() {
        // resetApplication runs before the upload-error dialog is posted.
        resetApplication();

        final MaterialDialog.SingleButtonCallback dialogListener = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        };
        Runnable r1 = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(VehicleRegisterRenavamActivity.this,
                        R.string.activity_vehicle_register_renavam_error_upload_crlv, dialogListener);
            }
        };
        handler.post(r1);

    }

    @Override
    public void showEmptyState() {
        final MaterialDialog.SingleButtonCallback dialogListener = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        };
        Runnable r1 = new Runnable() {
            @Override
            public void run() {
                // A one-button dialog that only dismisses reports that saving failed.
                DialogHelper.showConfirmDialog(VehicleRegisterRenavamActivity.this,
                        R.string.activity_vehicle_register_renavam_error_save, dialogListener);
            }
        };
        handler.post(r1);

    }
    //endregion

}
