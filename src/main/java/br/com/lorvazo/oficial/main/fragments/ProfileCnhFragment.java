/*
 * Runs the CNH photo step: the user photographs the front and back of the licence, each photo is
 * uploaded as soon as it is taken, and Conclude sends both uploaded pictures to the profile
 * endpoint. A tap on a side launches the camera with request code 12 (front) or 13 (back).
 * handleActivityResult then fixes orientation and calls uploadPicture, whose success sets
 * frontDone or backDone and stores the returned PictureVO in that side's captured photo.
 * updateStep redraws the view from those flags. Submit proceeds only once step is
 * PICTURE_CNH_COMPLETE and both pictures are stored.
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
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.util.common.StringUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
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

public class ProfileCnhFragment extends BaseFragment {

    /**
     * Read from the arguments under ProfileNewVO's simple name; it stays null when that key or the
     * arguments are absent.
     */
    ProfileNewVO profile;

    LinearLayout picturesLayout;

    RelativeLayout cnhFrontSelect;
    RelativeLayout cnhBackSelect;
    RelativeLayout cnhFrontComplete;
    RelativeLayout cnhBackComplete;

    TextView infoView;
    Button concludeButton;
    TextView skipView;

    TextView stepLabel;
    TextView titleView;

    /**
     * Current phase. Inside updateStep it moves from PICTURE_CNH to PICTURE_CNH_COMPLETE once both
     * frontDone and backDone are true, and nothing after onCreate moves it back.
     */
    CnhStep step;
    /**
     * Set by a successful upload of that side; they decide whether updateStep shows that side's
     * select panel or its complete panel.
     */
    boolean frontDone;
    boolean backDone;

    /**
     * Type tags written onto the first PictureVO returned by each upload, for the front and the
     * back respectively.
     */
    String frontType = "Front";
    String backType = "Back";

    /**
     * Camera targets for each side: launchCamera creates them, and uploadPicture later attaches
     * the server's PictureVO, which submit requires.
     */
    CameraHelper.CapturedPhoto frontPicture;
    CameraHelper.CapturedPhoto backPicture;

    enum CnhStep {
        PICTURE_CNH,
        PICTURE_CNH_COMPLETE
    }

    public ProfileCnhFragment() {
    }

    /**
     * True once the tutorial has been added automatically, or when the fragment is recreated from
     * saved state, so only a fresh creation adds it on its own.
     */
    boolean tutorialShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        step = CnhStep.PICTURE_CNH;
        tutorialShown = savedInstanceState != null;
        frontDone = false;
        backDone = false;
        if (getArguments() != null) {
            if (getArguments().containsKey(ProfileNewVO.class.getSimpleName())) {
                profile = (ProfileNewVO) getArguments().getSerializable(ProfileNewVO.class.getSimpleName());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_5_cnh, container, false);
        bindViews(view);
        return view;
    }

    void bindViews(View v) {
        stepLabel = (TextView) v.findViewById(R.id.tvProfileStepLabel);
        titleView = (TextView) v.findViewById(R.id.tvTitle);
        picturesLayout = (LinearLayout) v.findViewById(R.id.llUpdatePictures);
        cnhFrontSelect = (RelativeLayout) v.findViewById(R.id.rlCNHFrontSelect);
        cnhBackSelect = (RelativeLayout) v.findViewById(R.id.rlCNHBackSelect);
        cnhFrontComplete = (RelativeLayout) v.findViewById(R.id.rlCNHFrontComplete);
        cnhBackComplete = (RelativeLayout) v.findViewById(R.id.rlCNHBackComplete);
        concludeButton = (Button) v.findViewById(R.id.btnConclude);
        skipView = (TextView) v.findViewById(R.id.tvSkip);
        infoView = (TextView) v.findViewById(R.id.tvInfo);

        cnhFrontSelect.setOnClickListener(frontClickListener());
        cnhBackSelect.setOnClickListener(backClickListener());
        cnhFrontComplete.setOnClickListener(frontClickListener());
        cnhBackComplete.setOnClickListener(backClickListener());
        concludeButton.setOnClickListener(submitClickListener());

        ((ActivityProfileRegister) getBaseActivity()).populateProfile(v);
        ((ActivityProfileRegister) getBaseActivity()).setupCloseButton(skipView);

        // Reopens the tutorial on demand; the same tutorial is also added automatically at the end
        // of bindViews on first display.
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(R.id.container, new CnhTutorialFragment(), CnhTutorialFragment.class.getSimpleName());
            }
        });

        // Fills the {0} and {1} placeholders of the label's own text with 5 and 6; for a pattern
        // such as "Step {0} of {1}" this yields "Step 5 of 6".
        String selStep = MessageFormat.format(stepLabel.getText().toString(), String.valueOf(5), String.valueOf(6));
        setTextOnUi(stepLabel, selStep);
        setTextOnUi(titleView, getString(R.string.title_profile_register_cnh));
        // Draws the panels from the flags before the tutorial is layered on top.
        updateStep();
        if (!tutorialShown) {
            tutorialShown = true;
            addFragment(R.id.container, new CnhTutorialFragment(), CnhTutorialFragment.class.getSimpleName());
        }
    }

    /**
     * In PICTURE_CNH each side shows its select panel until its upload succeeds, then its complete
     * panel. When both flags are true the step switches to PICTURE_CNH_COMPLETE, but this call has
     * already drawn the PICTURE_CNH layout. The complete layout, with skip hidden, appears on the
     * next call, for example the next onResume. The COMPLETE branch leaves the side panels as last
     * drawn.
     */
    void updateStep() {
        if (step == CnhStep.PICTURE_CNH) {
            showView(picturesLayout);
            showView(skipView);
            showView(concludeButton);
            if (frontDone) {
                hideView(cnhFrontSelect);
                showView(cnhFrontComplete);
            } else {
                showView(cnhFrontSelect);
                hideView(cnhFrontComplete);
            }
            if (backDone) {
                hideView(cnhBackSelect);
                showView(cnhBackComplete);
            } else {
                showView(cnhBackSelect);
                hideView(cnhBackComplete);
            }
            if (frontDone && backDone) {
                step = CnhStep.PICTURE_CNH_COMPLETE;
            }
        } else if (step == CnhStep.PICTURE_CNH_COMPLETE) {
            showView(picturesLayout);
            hideView(skipView);
            showView(concludeButton);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, for example after the camera activity closes. A pending switch
        // to PICTURE_CNH_COMPLETE also becomes visible here.
        updateStep();
    }

    /**
     * The front's select and complete panels share this listener, so tapping a finished side
     * retakes it: the returned CapturedPhoto replaces frontPicture while frontDone stays true.
     */
    View.OnClickListener frontClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // request code 12: front of the licence
                    frontPicture = CameraHelper.launchCamera(getBaseActivity(), 12);
                } catch (IOException e) {
                    // Reached when launchCamera throws IOException; the assignment is skipped, so
                    // frontPicture keeps its previous value.
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.msg_error_generic));
                }
            }
        };
    }

    /**
     * Mirror of the front listener for the back, using request code 13 and backPicture.
     */
    View.OnClickListener backClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // request code 13: back of the licence
                    backPicture = CameraHelper.launchCamera(getBaseActivity(), 13);
                } catch (IOException e) {
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.msg_error_generic));
                }
            }
        };
    }

    View.OnClickListener submitClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the phase and each side's stored PictureVO are checked, since the phase
                // alone only proves that both uploads reported success.
                if (step == CnhStep.PICTURE_CNH_COMPLETE
                        && frontPicture != null && frontPicture.getPicture() != null
                        && backPicture != null && backPicture.getPicture() != null) {
                    showProgress();
                    // The two updates run one after another. The back is sent only from the
                    // front's success callback, so a front failure sends nothing for the back. A
                    // failure on either call hides the progress and shows the request error.
                    final ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

                    // getPicture() holds whatever uploadPicture stored; a picture never set there
                    // leaves the step for the message below.
                    endPoint.updateCNHPictures(frontPicture.getPicture(),
                            new Callback<Void>() {
                                @Override
                                public void success(Void aVoid, Response response) {
                                    endPoint.updateCNHPictures(backPicture.getPicture(),
                                            new Callback<Void>() {
                                                // After both updates succeed, the activity reloads
                                                // the profile.
                                                @Override
                                                public void success(Void aVoid, Response response) {
                                                    ((ActivityProfileRegister) getBaseActivity()).reloadProfile();
                                                }

                                                @Override
                                                public void failure(RetrofitError error) {
                                                    hideProgress();
                                                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                                                }
                                            });
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    hideProgress();
                                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                                }
                            });
                } else {
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_cnh_pictures_invalid));
                }
            }
        };
    }

    /**
     * Counterpart of the two camera listeners: request code 12 is the front, 13 the back, and any
     * other code is ignored. RESULT_OK fixes the photo's orientation and uploads it; any other
     * result deletes the captured file and swallows any error. Both paths need the matching
     * CapturedPhoto with a non-blank filePath.
     */
    public void handleActivityResult(int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12 && frontPicture != null && StringUtils.isNotBlank(frontPicture.filePath)) {
                try {
                    CameraHelper.fixOrientation(frontPicture);
                    uploadPicture(RestClientFactory.toTypedImage(frontPicture.file), requestCode);
                } catch (IOException e) {
                    // Reached if fixing the orientation or the typed-image conversion throws; no
                    // upload starts and the side stays not done.
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.message_erro_upload));
                }
            } else if (requestCode == 13 && backPicture != null && StringUtils.isNotBlank(backPicture.filePath)) {
                try {
                    CameraHelper.fixOrientation(backPicture);
                    uploadPicture(RestClientFactory.toTypedImage(backPicture.file), requestCode);
                } catch (IOException e) {
                    DialogUtils.showMessage(getBaseActivity(), getString(R.string.message_erro_upload));
                }
            }
        } else {
            if (requestCode == 12 && frontPicture != null && StringUtils.isNotBlank(frontPicture.filePath)) {
                try {
                    new File(frontPicture.filePath).delete();
                } catch (Exception e) {
                }
            } else if (requestCode == 13 && backPicture != null && StringUtils.isNotBlank(backPicture.filePath)) {
                try {
                    new File(backPicture.filePath).delete();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Uploads one image with an authenticated client and records the result for the side named by
     * requestCode (12 front, 13 back). Only the first PictureVO of the response is kept, tagged
     * with frontType or backType.
     */
    void uploadPicture(TypedFile file, final int requestCode) {
        ProfileEndPoint endPoint = RestClientFactory.createAuthenticatedForSecondaryUrl(ProfileEndPoint.class);

        showProgress();
        endPoint.uploadPictures(file, new Callback<ArrayList<PictureVO>>() {

            @Override
            public void success(ArrayList<PictureVO> picture, Response response) {
                hideProgress();
                if (requestCode == 12) {
                    // The flag and the redraw happen even for an empty response, leaving the side
                    // marked done without a stored picture.
                    frontDone = true;
                    updateStep();
                    if (ListUtils.isNotEmpty(picture)) {
                        picture.get(0).setType(frontType);
                        frontPicture.setPicture(picture.get(0));
                    }
                } else if (requestCode == 13) {
                    backDone = true;
                    updateStep();
                    if (ListUtils.isNotEmpty(picture)) {
                        picture.get(0).setType(backType);
                        backPicture.setPicture(picture.get(0));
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
}
