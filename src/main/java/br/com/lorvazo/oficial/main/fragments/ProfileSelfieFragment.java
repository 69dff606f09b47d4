/*
 * Runs the selfie step: tapping the selfie area launches the camera with request code 14, and
 * handleActivityResult fixes the orientation and calls uploadSelfie. A successful upload stores
 * the returned PictureVO and moves step to PICTURE_SELFIE_COMPLETE. updateStep shows the conclude
 * button only in that phase, and conclude sends the stored picture to updateRegisterSelfie before
 * showing the done screen. The selfie tutorial is layered on top each time the view is created.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import br.com.lorvazo.oficial.vo.profileregister_new.PictureVO;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ProfileSelfieFragment extends BaseFragment {

    TextView stepLabel;
    TextView titleView;
    Button concludeButton;
    TextView infoView;
    TextView skipView;

    RelativeLayout selfieSelect;
    RelativeLayout selfieComplete;

    /**
     * Reset to PICTURE_SELFIE in onCreate and again in every bindViews; only a successful,
     * non-empty upload moves it to PICTURE_SELFIE_COMPLETE.
     */
    SelfieStep step;

    /**
     * Camera target returned by launchCamera; handleActivityResult reads its file.
     */
    CameraHelper.CapturedPhoto selfieFile;
    /**
     * First PictureVO from the latest successful upload, tagged with selfieType; submit sends it.
     */
    PictureVO selfiePicture;

    final String selfieType = "Selfie";

    enum SelfieStep {
        PICTURE_SELFIE,
        PICTURE_SELFIE_COMPLETE
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        step = SelfieStep.PICTURE_SELFIE;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_6_selfie, container, false);
        bindViews(view);

        // Unlike the CNH step, this adds the tutorial on every view creation, including each
        // recreation of the view.
        addFragment(R.id.container, new SelfieTutorialFragment(), SelfieTutorialFragment.class.getSimpleName());

        return view;
    }

    void bindViews(View view) {
        stepLabel = (TextView) view.findViewById(R.id.tvProfileStepLabel);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        selfieSelect = (RelativeLayout) view.findViewById(R.id.rlSelfieSelect);
        selfieComplete = (RelativeLayout) view.findViewById(R.id.rlSelfieComplete);
        concludeButton = (Button) view.findViewById(R.id.btnConclude);
        skipView = (TextView) view.findViewById(R.id.tvSkip);
        infoView = (TextView) view.findViewById(R.id.tvInfo);

        selfieSelect.setOnClickListener(selectClickListener());
        selfieComplete.setOnClickListener(selectClickListener());
        concludeButton.setOnClickListener(submitClickListener());
        skipView.setOnClickListener(skipClickListener());
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(R.id.container, new SelfieTutorialFragment(), SelfieTutorialFragment.class.getSimpleName());
            }
        });
        // Resetting here means a recreated view starts in the select phase again, hiding conclude
        // even if selfiePicture is already set.
        step = SelfieStep.PICTURE_SELFIE;

        ((ActivityProfileRegister) getBaseActivity()).populateProfile(view);

        // Fills the label's {0} and {1} placeholders with 6 and 6, where the CNH step uses 5 and
        // 6.
        String selStep = MessageFormat.format(stepLabel.getText().toString(), String.valueOf(6), String.valueOf(6));
        setTextOnUi(stepLabel, selStep);
        setTextOnUi(titleView, getString(R.string.title_profile_register_selfie));
        updateStep();
    }

    /**
     * Both panels share this listener, so tapping the finished selfie retakes it. On IOException
     * the assignment is skipped and the user is shown nothing.
     */
    View.OnClickListener selectClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // request code 14: selfie
                    selfieFile = CameraHelper.launchCamera(getBaseActivity(), 14);
                } catch (IOException e) {
                }
            }
        };
    }

    View.OnClickListener submitClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Conclude is visible only in PICTURE_SELFIE_COMPLETE, which is reached only after
                // selfiePicture is set, so this sends the stored picture without checking it
                // again.
                ProfileEndPoint endPoint = RestClientFactory.createAuthenticatedForSecondaryUrl(ProfileEndPoint.class);
                showProgress();
                endPoint.updateRegisterSelfie(selfiePicture,
                        new Callback<Void>() {
                            @Override
                            public void success(Void aVoid, Response response) {
                                hideProgress();
                                // The done screen is added with a fade animation and uses this
                                // fragment's class name as its tag.
                                addFragmentAnimated(R.id.container, new RegisterProfileDoneFragment(), ProfileSelfieFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                hideProgress();
                                ApiErrorHandler.showRequestError(getBaseActivity(), error);
                            }
                        });
            }
        };
    }

    View.OnClickListener skipClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().finish();
            }
        };
    }

    /**
     * Counterpart of selectClickListener for request code 14. RESULT_OK fixes the orientation and
     * uploads; any other result deletes the captured file. Errors in either path are swallowed, so
     * a failed conversion starts no upload and changes no state.
     */
    public void handleActivityResult(int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) {
                try {
                    CameraHelper.fixOrientation(selfieFile);
                    uploadSelfie(RestClientFactory.toTypedImage(selfieFile.file));
                } catch (IOException e) {
                }
            }
        } else {
            if (requestCode == 14) {
                try {
                    new File(selfieFile.file.getAbsolutePath()).delete();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Posts the image with an authenticated client. An empty response list leaves step and
     * selfiePicture unchanged, so conclude stays hidden.
     */
    public void uploadSelfie(TypedFile file) {
        ProfileEndPoint endPoint = RestClientFactory.createAuthenticatedForSecondaryUrl(ProfileEndPoint.class);

        showProgress();
        endPoint.uploadPictures(file, new Callback<ArrayList<PictureVO>>() {

            @Override
            public void success(ArrayList<PictureVO> picture, Response response) {
                hideProgress();
                if (ListUtils.isNotEmpty(picture)) {
                    selfiePicture = picture.get(0);
                    selfiePicture.setType(selfieType);
                    step = SelfieStep.PICTURE_SELFIE_COMPLETE;
                    updateStep();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideProgress();
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        });
    }

    /**
     * In PICTURE_SELFIE the select panel shows and conclude hides; skip is shown only when the
     * activity's isSkip() is true, and this branch never hides it. In PICTURE_SELFIE_COMPLETE the
     * complete panel and conclude show while select and skip hide.
     */
    void updateStep() {
        if (step == SelfieStep.PICTURE_SELFIE) {

            hideView(selfieComplete);
            showView(selfieSelect);

            if (((ActivityProfileRegister) getBaseActivity()).isSkip()) {
                showView(skipView);
            }
            hideView(concludeButton);

        } else if (step == SelfieStep.PICTURE_SELFIE_COMPLETE) {

            showView(selfieComplete);
            hideView(selfieSelect);
            hideView(skipView);
            showView(concludeButton);
        }
    }
}
