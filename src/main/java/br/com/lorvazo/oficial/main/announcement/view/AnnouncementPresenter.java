/*
 * Drives the vehicle announcement screen over a VehicleRegisterData model and a VehicleDetailView.
 * When the model has no detail, one is built from the three registered prices. Results from the
 * camera, gallery, insurer, feature, price and address screens are then applied to that detail.
 * Saving goes through VehiclePictureUploader, whose callbacks either show errors or hand the saved
 * vehicle to the AnnouncementFlow singleton, which calls back here through StepCallback. Most
 * methods dereference announcementModel.getDetail() unchecked, so loadAnnouncement is expected to
 * have set it first.
 */
package br.com.lorvazo.oficial.main.announcement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.address.RegisterAddressActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterRenavamActivity;
import br.com.lorvazo.oficial.main.register.VehicleRegisterData;
import br.com.lorvazo.oficial.main.announcement.presenter.AnnouncementFlow;
import br.com.lorvazo.oficial.main.vehicle.photoupload.VehiclePictureUploader;
import br.com.lorvazo.oficial.main.view.vehicledetail.VehicleDetailView;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.store.profile.ProfileLocalStore;
import br.com.lorvazo.oficial.repository.vehicle.modify.picture.PictureDeleteListener;
import br.com.lorvazo.oficial.repository.vehicle.modify.picture.VehiclePictureDeleter;
import br.com.lorvazo.oficial.repository.vehicle.modify.picture.VehiclePictureDeleterImpl;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicle.PictureIdVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO;
import br.com.lorvazo.oficial.vo.vehicledetail.DescriptionVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;
import br.com.lorvazo.oficial.vo.vehicleregister.RegisterPictureVO;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import java.io.IOException;

import retrofit.RetrofitError;

/**
 * One object plays four roles: the view's navigator, the picture uploader's listener, a delete
 * listener and the flow's step callback.
 */
public class AnnouncementPresenter implements AnnouncementFlow.StepCallback, AnnouncementNavigator, VehiclePictureUploader.Listener, PictureDeleteListener {

    private VehicleDetailView       view;
    private VehicleRegisterData announcementModel;
    /**
     * Pending camera capture from openCamera. It is kept until the request 20 result arrives, so
     * the photo's file path is known then, and is cleared once that photo has been added.
     */
    private CameraHelper.CapturedPhoto captureRequest;

    public AnnouncementPresenter(@NonNull VehicleDetailView announcementView,
                                 @NonNull VehicleRegisterData announcementData) {
        Validators.requireNonNull(announcementView, "announcementView");
        Validators.requireNonNull(announcementData, "announcementModel");

        this.view              = announcementView;
        this.announcementModel = announcementData;
    }

    @Override
    public void loadAnnouncement() {
        // A detail already in the model is shown as it is and never rebuilt, so edits applied
        // through handleActivityResult survive later calls.
        if (announcementModel.getDetail() != null) {
            view.showVehicleDetail(announcementModel.getDetail());
            return;
        }
        // Without all three prices, no detail is built and the model stays without one. The gap is
        // logged to Crashlytics as an invalid bundle.
        if (hasRequiredData()) {
            announcementModel.setDetail(buildAnnouncement());
            view.showVehicleDetail(announcementModel.getDetail());
        } else {
            com.crashlytics.android.Crashlytics.log("Invalid bundle");
            view.showEmpty2();
        }
    }

    /**
     * Description starts as an empty DescriptionVO, and every other field keeps the
     * VehicleDetailVO defaults.
     */
    private VehicleDetailVO buildAnnouncement() {
        VehicleDetailVO vehicle = new VehicleDetailVO();
        AnnouncementVO announcement  = new AnnouncementVO();
        // Third, second and first price map to the weekly, daily and hourly rates. hasRequiredData
        // has already ruled out a null price object here.
        announcement.setWeeklyRate( announcementModel.getThirdPrice().getCurrentPrice() );
        announcement.setDailyRate( announcementModel.getSecondPrice().getCurrentPrice());
        announcement.setHourlyRate( announcementModel.getFirstPrice().getCurrentPrice() );
        vehicle.setAnnouncement(announcement);
        vehicle.setDescription(new DescriptionVO());
        return vehicle;
    }

    //region AnnouncementNavigator

    @Override
    public void handleActivityResult(@NonNull AppCompatActivity activity, int requestCode,
                                     int resultCode, Intent data) {
        Validators.requireNonNull(activity, "activity");

        // Only the camera case (20) works without an intent, because it takes the photo path from
        // captureRequest rather than from data.
        boolean hasIntent = data != null;
        switch (requestCode) {
            case 20:
                // RESULT_OK alone is not enough: without a pending captureRequest there is no file
                // path to add, so loading is stopped instead.
                if (resultCode == Activity.RESULT_OK && captureRequest != null) {
                    try {
                        // Orientation is fixed on the file before its path is stored. If that
                        // throws IOException, the picture is not added and captureRequest stays
                        // set.
                        CameraHelper.fixOrientation(captureRequest);
                        final String filePath = captureRequest.filePath;
                        announcementModel.addPictureUrl(filePath);
                        view.showMessage2(filePath);
                        captureRequest = null;
                    } catch (IOException e) {
                        view.stopLoading();
                    }
                } else {
                    view.stopLoading();
                }
                break;
            // Gallery result from openPhotoPicker. The returned URI goes through
            // CameraHelper.getRealPathFromUri, and the result is stored in the same list as camera
            // paths.
            case 293:
                if (hasIntent && resultCode == Activity.RESULT_OK) {
                    String photoUri =
                            CameraHelper.getRealPathFromUri(data.getData(), activity);
                    announcementModel.addPictureUrl(photoUri);
                    view.showMessage2(photoUri);
                } else {
                    view.stopLoading();
                }
                break;
            // This case and the three after it act only on their own result codes (870, 262, 222
            // and 234), not on RESULT_OK. Any other code leaves the detail unchanged.
            case 390:
                if ((hasIntent) && (resultCode == 870)) {
                    String insurer = data.getStringExtra("INSURER_NAME");
                    announcementModel.getDetail().setInsurer(insurer);
                    view.showVehicleSummary(announcementModel.getDetail());
                }
                break;
            case 755:
                if ((hasIntent) && (resultCode == 262)) {
                    int[] features = data.getIntArrayExtra("SAVED_FEATURES");
                    // Features are written twice, to the description and as feature ids, before
                    // the whole detail is handed to view.saveVehicle.
                    announcementModel.getDetail().getDescription().setFeatures(features);
                    announcementModel.getDetail().setFeatureIds(features);
                    view.saveVehicle(announcementModel.getDetail());
                }
                break;
            case 675:
                if ((hasIntent) && (resultCode == 222)) {
                    // All three price extras are dereferenced, so each must be present. Hour, day
                    // and week map to the hourly, daily and weekly rates, the same mapping
                    // buildAnnouncement uses.
                    VehicleRegisterPriceVO firstPrice  = data.getParcelableExtra("HOUR_PRICE");
                    VehicleRegisterPriceVO secondPrice = data.getParcelableExtra("DAY_PRICE");
                    VehicleRegisterPriceVO thirdPrice  = data.getParcelableExtra("WEEK_PRICE");
                    AnnouncementVO announcement = announcementModel.getDetail().getAnnouncement();
                    announcement.setHourlyRate(firstPrice.getCurrentPrice());
                    announcement.setDailyRate(secondPrice.getCurrentPrice());
                    announcement.setWeeklyRate(thirdPrice.getCurrentPrice());
                    view.showAnnouncement(announcement);
                }
                break;
            case 823:
                // Result of the address screen that openAddress starts with request 823. Both
                // openLocation and openProfileAddress end here, writing the returned location onto
                // the announcement.
                if ((hasIntent) && (resultCode == 234)) {
                    LocationVO location = (LocationVO)data.getSerializableExtra("LOCATION_EXTRA");
                    announcementModel.getDetail().getAnnouncement().setLocation(location);
                    view.showLocation(location);
                }
                break;
            default:
                //intentionally empty
                break;
        }
    }

    @Override
    public void openCamera(@NonNull AppCompatActivity activity) {
        try {
            // Request code 20 ties this capture to case 20 in handleActivityResult.
            captureRequest =
                    CameraHelper.launchCamera(activity, 20);
        } catch (IOException e) {
            view.stopLoading();
        }
    }

    @Override
    public void openPhotoPicker(@NonNull AppCompatActivity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 293);
    }

    @Override
    public void removePicture(int index) {
        try {
            // The index refers to getPictures2(), the list the uploader receives on save. An
            // out-of-range index throws here, before anything changes, and the catch swallows it.
            RegisterPictureVO picture = announcementModel.getPictures2().get(index);
            // pictures already stored on the server are deleted there too
            if (picture.getFilePath() == null && picture.getPictureVO() != null) {
                VehiclePictureDeleter photoDeleter = new VehiclePictureDeleterImpl();
                // Both ids are cast to int for the deleter. Results of the remote delete come back
                // to this presenter as the listener.
                int pictureId = (int) picture.getPictureVO().getId();
                photoDeleter.deletePicture((int)announcementModel.getDetail().getId(), new PictureIdVO(pictureId), this);
            }
            // The local removal does not wait for the remote delete, so the list and view change
            // at once.
            announcementModel.removePicture(index);
            view.selectPhoto(index);
        } catch(Exception ex){
            // do nothing
        }
    }

    @Override
    public void saveAnnouncement(@NonNull Context context){
        view.showLoading();
        // When offline, loading is shown, hidden again and the screen is closed without saving.
        if (!NetworkUtils.isConnected(context)) {
            view.hideLoading();;
            view.close();
        } else {

            final VehiclePictureUploader vehiclePictureUploader = new VehiclePictureUploader(this);

            // A positive id on an active detail is updated as an existing vehicle, while a
            // non-positive id on an inactive detail is created as a new one.
            if ((announcementModel.getDetail().getId() > 0) && (announcementModel.getDetail().isActive())) {
                vehiclePictureUploader.updateVehicleWithPictures(announcementModel.getDetail(), announcementModel.getPictures2());
            }
            else if ((announcementModel.getDetail().getId() <= 0) && (!announcementModel.getDetail().isActive())){
                vehiclePictureUploader.createVehicleWithPictures(announcementModel.getDetail(), announcementModel.getPictures2());
            }
            else {
                // Mixed states, such as id 5 but inactive, or id 0 but active, are neither created
                // nor updated. Loading ends and the view moves to tab 0.
                view.hideLoading();
                view.selectTab(0);
            }
        }
    }

    @Override
    public void openRenavam(@NonNull BaseActivity activity, boolean isProfileValid) {
        Validators.requireNonNull(activity, "context");
        ProfileNewVO profile = null;

        // A valid profile is loaded from local storage and CPF is not requested. Otherwise the
        // profile stays null and the renavam screen is told to ask for CPF.
        if (isProfileValid) {
            profile = loadProfile(activity);
        }
        boolean shouldAskForCpf = !isProfileValid;

        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOULD_ASK_FOR_CPF", shouldAskForCpf);
        // Keys are the classes' simple names, so the receiving screen must read them under those
        // same names.
        bundle.putParcelable(VehicleDetailVO.class.getSimpleName(),
                             announcementModel.getDetail());
        bundle.putSerializable(ProfileNewVO.class.getSimpleName(),
                               profile);
        BaseActivity.startActivityWithBundle(activity, VehicleRegisterRenavamActivity.class, bundle);
        // The view switches to its empty state right after the launch, without waiting for the
        // renavam screen.
        view.showEmptyState();
    }

    @Override
    public void openLocation(@NonNull BaseActivity activity) {
        Bundle bundle = new Bundle();
        // The current location, which may be null, goes under the same key that case 823 reads
        // back.
        bundle.putSerializable("LOCATION_EXTRA", announcementModel.getDetail().getAnnouncement().getLocation());
        openAddress(activity, bundle);
    }

    @Override
    public void openProfileAddress(@NonNull Context context, @NonNull BaseActivity activity){
        String zipCode = null;
        String number  = null;

        Bundle bundle = new Bundle();
        ProfileNewVO profile = loadProfile(context);
        // A missing profile or address still puts both extras, just as null.
        if (profile != null && profile.getAddress() != null) {
            zipCode = profile.getAddress().getZipCode();
            number = profile.getAddress().getStreetNumber();
        }
        bundle.putString("ZIP_CODE_EXTRA", zipCode);
        bundle.putString("NUMBER_EXTRA", number);
        openAddress(activity, bundle);
    }

    private void openAddress(BaseActivity activity, Bundle bundle) {
        // The request code goes into the bundle as well as to startActivityForResult2, and 823
        // must match its case in handleActivityResult.
        bundle.putInt("LORVAZO_EVENT_REQUEST_CODE", 823);
        BaseActivity.startActivityForResult2(activity, RegisterAddressActivity.class, bundle, 823);
    }
    //endregion

    private ProfileNewVO loadProfile(Context context) {
        // openProfileAddress checks this result for null, whereas openRenavam puts it into the
        // bundle as it is.
        return new ProfileLocalStore(context).get(0);
    }

    private boolean hasRequiredData() {
        // All three prices must be present; buildAnnouncement reads each one unchecked.
        return announcementModel.getFirstPrice() != null
               && announcementModel.getSecondPrice() != null
               && announcementModel.getThirdPrice() != null;
    }

    /**
     * These three callbacks do nothing, so whatever they deliver leaves the view and model
     * unchanged.
     */
    @Override
    public void onSuccess(String message){
        //do nothing
    }

    @Override
    public void onNetworkError(RetrofitError error){
        //do nothing
    }

    @Override
    public void onServiceError(ApiError apiError){
        // do nothing
    }

    @Override
    public void onVehicleSaved(VehicleDetailVO vehicleDetailVO) {
        view.hideLoading();
        // The saved vehicle replaces the model's detail, so later saves and picture deletes use
        // its id. The view must be a BaseActivity at runtime, because it is cast to one for
        // AnnouncementFlow.
        announcementModel.setDetail(vehicleDetailVO);
        AnnouncementFlow.getInstance().checkAndNavigate((BaseActivity) view,
                                                        this,
                                                        vehicleDetailVO);
    }

    @Override
    public void onErrorCode(int code) {
        view.hideLoading();
        // The error code is passed straight to selectTab as the tab to show.
        view.selectTab(code);
    }

    @Override
    public void onError(ApiError apiError) {
        view.hideLoading();
        view.loadVehicle(apiError);
    }

    @Override
    public void onMissingData() {
        // Reached from AnnouncementFlow when the saved vehicle lacks renavam. onFinished covers
        // the other outcomes, including the one where the bank account screen was opened.
        view.onLoadComplete();
    }

    @Override
    public void onFinished() {
        view.showEmptyState();
    }
}
