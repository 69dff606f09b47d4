/*
 * Captures and submits two passport photos. Tapping a front or back panel launches the camera,
 * handlePictureResult receives the camera result, and uploadPicture sends the file and stores the
 * returned PictureVO in the matching CapturedPhoto. frontDone, backDone and step drive updateStep,
 * which swaps each select panel for its complete panel and moves to PICTURE_PASSPORT_COMPLETE once
 * both uploads succeed. Conclude then chains three requests: the front picture as "passport", the
 * back picture as "SelfieWithPassport", and a type change to DRIVER. After these the fragment
 * removes itself and the activity reloads the profile.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profile.TypeVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PictureVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ProfilePassportFragment extends BaseFragment {

    // region Attributes

    ProfileNewVO profile;

    // region UI Inputs
    TextView stepLabel;
    TextView titleView;
    TextView skipView;
    TextView infoView;

    RelativeLayout frontSelectLayout;
    RelativeLayout backSelectLayout;

    RelativeLayout frontCompleteLayout;
    RelativeLayout backCompleteLayout;

    Button concludeButton;
    LinearLayout picturesLayout;
    // endregion
    // endregion

    // region Lifecycle

    PassportStep step;
    /**
     * Set only when the upload for that side succeeds, not when the photo is taken.
     */
    boolean frontDone;
    boolean backDone;

    /**
     * Created by launchCamera when the camera opens. It holds the captured file and, after upload,
     * the server's PictureVO that conclude sends.
     */
    CameraHelper.CapturedPhoto frontPicture;
    CameraHelper.CapturedPhoto backPicture;

    /**
     * Type given to a returned PictureVO at upload. Conclude overwrites it with "passport" or
     * "SelfieWithPassport" before sending.
     */
    String frontType = "Front";
    String backType = "Back";

    boolean tutorialShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.step = PassportStep.PICTURE_PASSPORT;
        // A non-null saved state means the fragment is being recreated, so the tutorial is not
        // added again. On first creation, bindViews adds it once.
        this.tutorialShown = savedInstanceState != null;
        this.frontDone = false;
        this.backDone = false;

        if (getArguments() != null) {
            if (getArguments().containsKey(ProfileNewVO.class.getSimpleName())) {
                this.profile = (ProfileNewVO) getArguments().getSerializable(ProfileNewVO.class.getSimpleName());
            }
        }
    }

    // endregion

    // region Fragment lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_register_profile_5_passport, container, false);

        bindViews(view);

        return view;
    }

    // endregion

    // region Listeners and Binders
    void bindViews(View view) {

        this.stepLabel              = (TextView)view.findViewById(R.id.tvProfileStepLabel);
        this.titleView              = (TextView) view.findViewById(R.id.tvTitle);

        this.picturesLayout         = (LinearLayout) view.findViewById(R.id.llUpdatePictures);

        this.frontSelectLayout      = (RelativeLayout)view.findViewById(R.id.rlPassportFrontSelect);
        this.backSelectLayout       = (RelativeLayout)view.findViewById(R.id.rlPassportBackSelect);

        this.frontCompleteLayout    = (RelativeLayout)view.findViewById(R.id.rlPassportFrontComplete);
        this.backCompleteLayout     = (RelativeLayout)view.findViewById(R.id.rlPassportBackComplete);

        this.concludeButton         = (Button) view.findViewById(R.id.btnConclude);
        this.skipView        = (TextView) view.findViewById(R.id.tvSkip);

        this.infoView = (TextView) view.findViewById(R.id.tvInfo);

        this.frontSelectLayout.setOnClickListener(createFrontPickListener());
        this.backSelectLayout.setOnClickListener(createBackPickListener());
        this.frontCompleteLayout.setOnClickListener(createFrontPickListener());
        this.backCompleteLayout.setOnClickListener(createBackPickListener());
        this.concludeButton.setOnClickListener(createConcludeListener());

        ((ActivityProfileRegister) getBaseActivity()).populateProfile(view);
        ((ActivityProfileRegister) getBaseActivity()).setupCloseButton(skipView);

        this.infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tutorial can be reopened at any time from the info view; addFragment places
                // it in R.id.container.
                addFragment(R.id.container, new PassportTutorialFragment(), PassportTutorialFragment.class.getSimpleName());
            }
        });

        String stepText = MessageFormat.format(this.stepLabel.getText().toString(), String.valueOf(4), String.valueOf(6));
        setTextOnUi(this.stepLabel, stepText);
        setTextOnUi(this.titleView, getString(R.string.title_profile_register_passport));

        updateStep();

        if (!tutorialShown) {
            tutorialShown = true;
            addFragment(R.id.container, new PassportTutorialFragment(), PassportTutorialFragment.class.getSimpleName());
        }
    }

    void updateStep() {

        // While in PICTURE_PASSPORT, each side shows its select panel until its upload succeeds,
        // then its complete panel.
        if (this.step == PassportStep.PICTURE_PASSPORT) {

            showView(picturesLayout);
            showView(skipView);
            showView(concludeButton);

            if (frontDone) {
                hideView(frontSelectLayout);
                showView(frontCompleteLayout);
            } else {
                showView(frontSelectLayout);
                hideView(frontCompleteLayout);
            }

            if (backDone) {
                hideView(backSelectLayout);
                showView(backCompleteLayout);
            } else {
                showView(backSelectLayout);
                hideView(backCompleteLayout);
            }

            // Switching to COMPLETE here does not hide skipView in this call. The next updateStep,
            // for example from onResume, takes the other branch and hides it.
            if (frontDone && backDone) {
                step = PassportStep.PICTURE_PASSPORT_COMPLETE;
            }

        } else if (step == PassportStep.PICTURE_PASSPORT_COMPLETE) {
            showView(picturesLayout);
            hideView(skipView);
            showView(concludeButton);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applied on every resume, so the panels match frontDone, backDone and step after
        // returning from the camera or the tutorial.
        updateStep();
    }

    View.OnClickListener createFrontPickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Request code 15 marks the front photo, and handlePictureResult uses the same
                    // number to tell which side returned. The complete panels reuse this listener,
                    // so a side can be taken again.
                    frontPicture = CameraHelper.launchCamera(getBaseActivity(), 15);
                }
                catch (IOException ex) {
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.msg_error_generic));
                }
            }
        };
    }

    View.OnClickListener createBackPickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Request code 14 marks the back photo. If the camera cannot start,
                    // backPicture keeps any previous photo and a generic error is shown.
                    backPicture = CameraHelper.launchCamera(getBaseActivity(), 14);
                }
                catch (IOException ex) {
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.msg_error_generic));
                }
            }
        };
    }

    View.OnClickListener createConcludeListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Conclude requires both uploads to have produced a PictureVO. A side whose upload
                // returned an empty list is marked done but has no picture, so this check fails
                // for it.
                if (step == PassportStep.PICTURE_PASSPORT_COMPLETE
                        && frontPicture != null && frontPicture.getPicture() != null
                        && backPicture != null && backPicture.getPicture() != null) {

                    showProgress();

                    // The calls are chained through their callbacks, so the back picture is sent
                    // only after the front one succeeds, and the type only after both.
                    final ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

                    Callback<Void> callback = new Callback<Void>() {
                        @Override
                        public void success(Void aVoid, Response response) {
                            onUpdated(aVoid, response);
                        }

                        public void onUpdated(Void avoid, Response response) {

                            Callback<Void> callback2 = new Callback<Void>() {
                                @Override
                                public void success(Void aVoid, Response response) {
                                    onUpdated(aVoid, response);
                                }

                                public void onUpdated(Void avoid, Response response) {
                                    TypeVO type = new TypeVO();

                                    // Once both pictures are accepted, the profile's type is
                                    // changed to DRIVER.
                                    type.setType(TypeVO.TYPE.DRIVER.getType());


                                    // Failure of the type update hides progress and shows the
                                    // error.
                                    Callback<Void> callback3 = new Callback<Void>() {
                                        @Override
                                        public void success(Void aVoid, Response response) {
                                            onUpdated(aVoid, response);
                                        }

                                        // Progress is left showing on this final success. The
                                        // fragment is removed and the activity reloads the
                                        // profile.
                                        public void onUpdated(Void _avoid, Response response) {
                                            removeFragment();

                                            ((ActivityProfileRegister) getBaseActivity()).reloadProfile();
                                        }

                                        @Override
                                        public void failure(RetrofitError error) {
                                            hideProgress();

                                            ApiErrorHandler.showRequestError(getBaseActivity(), error);
                                        }
                                    };

                                    endPoint.updateType(type, callback3);
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    hideProgress();

                                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                                }

                            };

                            // The back photo is sent with type SelfieWithPassport, replacing the
                            // type set when it was uploaded.
                            backPicture.getPicture().setType("SelfieWithPassport");

                            endPoint.updatePassportPictures(backPicture.getPicture(), callback2);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            hideProgress();

                            ApiErrorHandler.showRequestError(getBaseActivity(), error);
                        }
                    };

                    // The type is set just before sending, replacing the one stored by
                    // uploadPicture.
                    frontPicture.getPicture().setType("passport");

                    endPoint.updatePassportPictures(frontPicture.getPicture(), callback);

                } else {

                    DialogUtils.showMessage(
                            getBaseActivity(),
                            getString(R.string.validation_passport_pictures_invalid)
                    );
                }
            }
        };
    }

    // Request code 15 is the front picture, 14 the back picture
    public void handlePictureResult(int tag, int resultCode) {
        // Only tags 15 and 14 are acted on; any other tag does nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (tag == 15) {
                if (frontPicture != null && StringUtils2.isNotBlank(frontPicture.filePath)) {
                    try {

                        // The capture's orientation is fixed before the file is wrapped as a typed
                        // image and uploaded. An IOException from either step shows the upload
                        // error and skips the upload.
                        CameraHelper.fixOrientation(frontPicture);

                        uploadPicture(RestClientFactory.toTypedImage(frontPicture.file), tag);
                    } catch (IOException ex) {
                        DialogUtils.showMessage(getBaseActivity(), getString(R.string.message_erro_upload));
                    }
                }
            } else if (tag == 14) {
                if (backPicture != null && StringUtils2.isNotBlank(backPicture.filePath)) {
                    try {

                        CameraHelper.fixOrientation(backPicture);

                        uploadPicture(RestClientFactory.toTypedImage(backPicture.file), tag);
                    } catch (IOException ex) {
                        DialogUtils.showMessage(getBaseActivity(), getString(R.string.message_erro_upload));
                    }
                }
            }
        } else {
            // When the camera returns without RESULT_OK, the capture file is deleted and any
            // delete error is ignored. The CapturedPhoto object itself is kept.
            if (tag == 15) {
                if (frontPicture != null && StringUtils2.isNotBlank(frontPicture.filePath)) {
                    try {
                        frontPicture.file.delete();
                    } catch (Exception ex) {
                        // Gracefully ignore
                    }
                }
            } else if (tag == 14) {
                if (backPicture != null && StringUtils2.isNotBlank(backPicture.filePath)) {
                    try {
                        new File(backPicture.filePath).delete();
                    } catch (Exception ex) {
                        // Gracefully ignore
                    }
                }
            }
        }
    }

    void uploadPicture(TypedFile image, final int tag) {

        // This upload uses the authenticated client for the secondary URL, unlike the other
        // profile calls in this class.
        final ProfileEndPoint endPoint = RestClientFactory.createAuthenticatedForSecondaryUrl(ProfileEndPoint.class);

        showProgress();

        endPoint.uploadPictures(image, new Callback<ArrayList<PictureVO>>() {
            @Override
            public void success(ArrayList<PictureVO> vo, Response response) {
                onUploaded(vo, response);
            }

            public void onUploaded(ArrayList<PictureVO> pictureVOList, Response _response) {

                // updateStep runs right after the flag changes, so the panel swaps without waiting
                // for onResume.
                hideProgress();

                if (tag == 15) {
                    frontDone = true;
                    updateStep();

                    // Only the first returned PictureVO is kept. An empty list still marks the
                    // side done but leaves getPicture null, which conclude rejects.
                    if (ListUtils.isNotEmpty(pictureVOList)) {
                        pictureVOList.get(0).setType(frontType);

                        frontPicture.setPicture(pictureVOList.get(0));

                    }
                } else if (tag == 14) {
                    backDone = true;
                    updateStep();

                    if (ListUtils.isNotEmpty(pictureVOList)) {
                        pictureVOList.get(0).setType(frontType);
                        backPicture.setPicture(pictureVOList.get(0));

                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);

                hideProgress();
            }
        });
    }
    // endregion

    enum PassportStep {
        /**
         * PICTURE_PASSPORT lasts while either side is still missing. PICTURE_PASSPORT_COMPLETE
         * follows both uploads and is required by conclude.
         */
        PICTURE_PASSPORT,
        PICTURE_PASSPORT_COMPLETE
    }
}
