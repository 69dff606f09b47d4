/*
 * Decides which screen follows a saved vehicle announcement. A singleton checks the vehicle detail
 * through a VehicleDetailChecks instance and opens the bank account screen when the owner's
 * account is missing. It reports back through StepCallback. checkAndNavigate asks for missing
 * renavam data before anything else, while navigateToNextStep goes straight to the bank account or
 * done screen. As a VehicleCreateListener it forwards create results to its flow callback and logs
 * failures to Crashlytics.
 */
package br.com.lorvazo.oficial.main.announcement.presenter;

import br.com.lorvazo.oficial.domain.vehicle.VehicleDetailChecks;
import br.com.lorvazo.oficial.domain.vehicle.VehicleDetailValidator;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.bankaccount.BankAccountActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.ActivityVehicleRegisterDone;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.vehicle.modify.create.VehicleCreateListener;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import retrofit.RetrofitError;

public class AnnouncementFlow implements VehicleCreateListener {

    public interface StepCallback extends FlowCallback {
        void onMissingData();
    }

    public interface FlowCallback {
        void onFinished();
    }

    /**
     * Created on first getInstance call and held in a static field, so every caller shares the
     * same checker and fields.
     */
    private static AnnouncementFlow instance;

    private FlowCallback         callback;
    private long                 vehicleId;
    private VehicleDetailChecks vehicleRepository;

    private AnnouncementFlow() {
        // intentionally empty
    }

    /**
     * Only the first call constructs the instance and wires in a VehicleDetailValidator; every
     * later call returns that same object.
     */
    public static AnnouncementFlow getInstance() {
        if (instance == null) {
            instance = new AnnouncementFlow();
            instance.vehicleRepository = new VehicleDetailValidator();
        }
        return instance;
    }

    /**
     * The renavam check comes first, and a missing renavam ends here with onMissingData and no
     * navigation. Otherwise onFinished fires in both branches, after the bank account screen has
     * been opened when the owner has no account.
     */
    public void checkAndNavigate(BaseActivity source, StepCallback renavamCallback, VehicleDetailVO vehicleDetail) {
        this.vehicleId = vehicleDetail.getId();
        if (!vehicleRepository.hasRenavam(vehicleDetail)) {
            renavamCallback.onMissingData();
        } else {
            if (!vehicleRepository.hasOwnerBankAccount(vehicleDetail)) {
                BaseActivity.navigateTo(source, BankAccountActivity.class);
                renavamCallback.onFinished();
            } else {
                renavamCallback.onFinished();
            }
        }
    }

    /**
     * Unlike checkAndNavigate, this skips the renavam check and calls no callback. It opens
     * exactly one screen, and the bank account screen takes precedence over the done screen.
     */
    public void navigateToNextStep(BaseActivity source, VehicleDetailVO vehicle) {
        vehicleId = vehicle.getId();
        if (!vehicleRepository.hasOwnerBankAccount(vehicle)) {
            BaseActivity.navigateTo(source, BankAccountActivity.class);
            return;
        }
        BaseActivity.navigateTo(source, ActivityVehicleRegisterDone.class);
    }

    /**
     * Only relays to the callback passed in and leaves the instance's callback field untouched.
     */
    public void notifyFinished(FlowCallback callback) {
        callback.onFinished();
    }

    /**
     * The callback field is never assigned here, so these listener methods only notify it when it
     * has been set.
     */
    @Override
    public void onSuccess(Void aVoid) {
        if (callback != null) callback.onFinished();
    }

    @Override
    public void onNetworkError(RetrofitError error) {
        if (callback != null) callback.onFinished();
        // The callback runs before logging, so a failed create finishes the flow the same way a
        // success does.
        com.crashlytics.android.Crashlytics.logException(error);
    }

    @Override
    public void onServiceError(ApiError apiError) {
        if (callback != null) callback.onFinished();
        // Crashlytics.logException takes a Throwable, so the ApiError's message and description
        // are joined with a space into a plain Exception.
        com.crashlytics.android.Crashlytics.logException(new Exception(apiError.getMessage() + " " + apiError.getDescription()));
    }
}
