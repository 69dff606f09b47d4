/*
 * Runs the Facebook sign-in screen and then routes the user by profile state. A Facebook tap
 * disables both buttons and hands the fragment to a ResultPresenter, which also receives activity
 * results. Presenter callbacks arrive through the ErrorView and ProfileCallback methods. Error
 * paths post dialogs to the main thread and re-enable the buttons. The success path fetches the
 * profile, stores the user id, reopens registration if it is unfinished, and finishes the host
 * activity.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.profile.load.ProfileLoadPresenter;
import br.com.lorvazo.oficial.main.profile.load.ProfileLoadPresenterImpl;
import br.com.lorvazo.oficial.main.result.presenter.ResultListener;
import br.com.lorvazo.oficial.main.result.presenter.ResultPresenter;
import br.com.lorvazo.oficial.main.view.profile.ProfileCallback;
import br.com.lorvazo.oficial.main.view.error.ErrorView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorDialogHelper;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util.ViewUtils;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FacebookAuthenticationFragment extends BaseFragment implements ErrorView, ProfileCallback {


    @Bind(R.id.bt_facebook)
    protected Button btFacebook;

    @Bind(R.id.bt_cancel)
    protected Button btCancel;

    /**
     * Bound to the main looper so callbacks that may arrive off the UI thread can safely touch
     * views and dialogs.
     */
    private Handler uiHandler;

    private ResultListener facebookLogin;
    private ProfileLoadPresenter profilePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facebook_authentication, container, false);
        ButterKnife.bind(this, view);
        // Both presenters use the application context, not the activity, and receive this fragment
        // as their callback target.
        facebookLogin = new ResultPresenter(LorvazoApplication.getContext(), this);
        profilePresenter = new ProfileLoadPresenterImpl(LorvazoApplication.getContext(), this);
        uiHandler = new Handler(Looper.getMainLooper());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login presenter must see every activity result, since the Facebook flow returns
        // through onActivityResult.
        facebookLogin.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.bt_facebook)
    protected void onClickBtFacebook() {
        // Both buttons stay disabled until showError or close re-enables them, preventing a second
        // login or a cancel mid-request.
        ViewUtils.setEnabledWithAlpha(btFacebook, false);
        ViewUtils.setEnabledWithAlpha(btCancel, false);
        facebookLogin.onFragmentReady(this);
    }

    @OnClick(R.id.bt_cancel)
    protected void onClickBtCancel() {
        getActivity().finish();
    }

    @Override
    public void clearError() {
        // When the presenter reports clearError, the profile load starts through the presenter
        // built with this fragment as its callback.
        profilePresenter.loadProfile();
    }

    @Override
    public void showError(Exception e) {
        uiHandler.post(new Runnable() {
            @Override
                public void run() {
                    DialogHelper.showErrorMessage(getActivity(), R.string.facebook_login_failed);
                    ViewUtils.setEnabledWithAlpha(btFacebook, true);
                    ViewUtils.setEnabledWithAlpha(btCancel, true);
                }
            });

    }

    @Override
    public void leaveApp() {
        uiHandler.post(new Runnable() {
            @Override
                public void run() {
                    LorvazoApplication.getInstance().leaveApp(getActivity());
                }
            });

    }

    @Override
    public void resetApplication() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                LorvazoApplication.getInstance().resetApplication();
            }
        });
    }

    @Override
    public void close() {
        uiHandler.post(new Runnable() {
            @Override
                public void run() {
                    DialogHelper.showInternetError(getActivity());
                    ViewUtils.setEnabledWithAlpha(btFacebook, true);
                    ViewUtils.setEnabledWithAlpha(btCancel, true);
                }
            });
    }

    @Override
    public void setRepository(ApiError apiError) {
        // Dialog display is delegated with uiHandler so the helper can post it to the main thread
        // itself.
        ErrorDialogHelper.showError((AppCompatActivity) getActivity(), uiHandler, apiError);
    }

    @Override
    public void showProfile(ProfileNewVO profileNewVO) {
        // Pending events are flushed before the profile request so queued navigation runs before
        // this screen closes.
        EventDispatcher.getInstance().flushPending();
        ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
            private void handleResponse(ProfileNewVO profileNewVO, Response response) {
                if (profileNewVO != null) {
                    // The stored id is the string form of the profile's id; a null profile leaves
                    // the preference untouched.
                    PreferencesUtils.putString(getBaseActivity(), "User_ID", String.valueOf(profileNewVO.getId()));
                }

                // A null profile has no state to resume, so the screen just closes.
                if (profileNewVO == null) {
                    // Callbacks can arrive after the fragment is detached, when getActivity()
                    // returns null, so each finish is guarded.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return;
                }
                ProfileNewVO.ProfileState state = ProfileNewVO.ProfileState.getByName(profileNewVO.getState());

                // Registration still incomplete: resume it at the current step
                switch (state) {

                    case PERSONAL_DATA:
                    case DOCUMENTS:
                    case ADDRESS:
                    case DRIVER_LICENSE:
                    case SELFIE:
                        // The profile is passed under its class's simple name, the same key the
                        // price listener checks.
                        Bundle data = new Bundle();
                        data.putSerializable(ProfileNewVO.class.getSimpleName(), profileNewVO);
                        openActivity(ActivityProfileRegister.class, data);
                        break;
                    default:
                        break;
                }

                // The activity finishes after every non-null profile, whether or not registration
                // was reopened; any other state just closes.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

                @Override
                public void success(ProfileNewVO profileNewVO, Response response) {
                    handleResponse(profileNewVO, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failed request closes the screen without showing an error.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
        });
    }

    @Override
    public void showSaved() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
