/*
 * Entry screen offering Facebook and LinkedIn sign-in, plus links to the terms and privacy pages.
 * Facebook sign-in is handed to a result presenter that receives this fragment as its ErrorView.
 * LinkedIn sign-in opens an auth fragment whose callback trades the code for a token, stores the
 * credentials, starts push registration and calls clearError. clearError marks the welcome as
 * shown, opens the vehicle list (with the profile when it can be fetched) and finishes the
 * activity. The presenter, UI handler and LinkedIn listener are all created in onCreateView, so no
 * click or result handler may run before the view exists.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.callback.DualCallback;
import br.com.lorvazo.oficial.credentials.Credentials;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.authentication.LinkedInAuthFragment;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.view.error.ErrorView;
import br.com.lorvazo.oficial.main.result.presenter.ResultListener;
import br.com.lorvazo.oficial.main.result.presenter.ResultPresenter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorDialogHelper;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.session.PushRegistration;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.util3.NetworkUtils;
import br.com.lorvazo.oficial.vo.profile.auth.AuthTokenVO;
import br.com.lorvazo.oficial.vo.profile.auth.CodeVO;
import br.com.lorvazo.oficial.vo.profile.auth.LinkedinAuthVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.net.URL;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WelcomeFragmentLogin extends BaseFragment implements ErrorView {

    /**
     * Built in onCreateView with this fragment passed as its ErrorView; it receives every activity
     * result and Facebook click.
     */
    private ResultListener presenter;
    /**
     * Passed to LinkedInAuthFragment inside its argument Bundle through putSerializable, so
     * AuthCallback must be Serializable.
     */
    private transient LinkedInAuthFragment.AuthCallback linkedinListener;
    private DualCallback loadingIndicator;

    /**
     * Handler on the main looper, so dialogs and application calls made from these callbacks run
     * on the UI thread whichever thread calls them.
     */
    private Handler uiHandler;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_3, null);
        ButterKnife.bind(this, view);
        presenter = new ResultPresenter(getContext(), this);
        uiHandler = new Handler(Looper.getMainLooper());
        linkedinListener = createLinkedinListener();
        return view;
    }

    /**
     * Forwarding means the presenter sees every activity result delivered to this fragment.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The Facebook button only hands this fragment to the presenter; no request starts here.
     */
    @OnClick(R.id.btnFacebook) protected void onFacebookButtonClick() { presenter.onFragmentReady(this); }

    @OnClick(R.id.btnLinkedIn) protected void onLinkedInButtonClick() {
        android.os.Bundle args = new android.os.Bundle();
        // The listener goes in under AuthCallback's simple class name, and the auth fragment is
        // added to welcome_container, tagged with its own simple name.
        args.putSerializable(LinkedInAuthFragment.AuthCallback.class.getSimpleName(), linkedinListener);
        addFragmentWithArgs(R.id.welcome_container, new LinkedInAuthFragment(), args, LinkedInAuthFragment.class.getSimpleName());
    }

    @OnClick(R.id.tvTerms) protected void onTermsClick() {
        android.os.Bundle args = new android.os.Bundle();
        // The terms and privacy handlers share one pattern: WebViewFragment gets the page address
        // under URL's simple name and the toolbar title under Toolbar's simple name.
        args.putString(URL.class.getSimpleName(), "https://www.frotix.example/app-terms?hidesmartbanner=true");
        args.putString(Toolbar.class.getSimpleName(), getString(R.string.terms_message2));

        addFragmentWithArgs(R.id.welcome_container, new WebViewFragment(), args, WebViewFragment.class.getSimpleName());
    }

    @OnClick(R.id.tvPolicies) protected void onPoliciesClick() {
        android.os.Bundle args = new android.os.Bundle();
        args.putString(URL.class.getSimpleName(), "https://www.frotix.example/privacy?hidesmartbanner=true");
        args.putString(Toolbar.class.getSimpleName(), getString(R.string.terms_message4));

        addFragmentWithArgs(R.id.welcome_container, new WebViewFragment(), args, WebViewFragment.class.getSimpleName());
    }

    /* LinkedIn - Início */

    LinkedInAuthFragment.AuthCallback createLinkedinListener() {
        // On success the listener shows a toast, builds the request body and shows loading, then
        // calls authLinkedin on the secondary base URL. An error only shows a toast.
        return new LinkedInAuthFragment.AuthCallback() {
            @Override public void onSuccess(String authCode, String redirectUri) {
                Log.i("linkedin", "success");

                DialogUtils.showToastWithDuration(getBaseActivity(), "Conectando ao Frotix", true);

                ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

                // The code and redirect URI are nested in a CodeVO inside LinkedinAuthVO, which is
                // the body sent to authLinkedin.
                LinkedinAuthVO linkedinAuthVO = new LinkedinAuthVO();
                CodeVO value = new CodeVO();
                value.setCode(authCode);
                value.setRedirectUri(redirectUri);
                linkedinAuthVO.setCode(value);

                showLoading();
                endPoint.authLinkedin(linkedinAuthVO, new Callback<AuthTokenVO>() {
                    @Override public void success(AuthTokenVO authTokenVO, Response response) {

                        // Progress is hidden first on both outcomes, so loading never outlives the
                        // response.
                        hideProgress();

                        Log.i("teste", "sucesso");

                        // Saving comes first, so the new credentials are stored before clearError
                        // requests the profile and opens the next screen.
                        saveAuthToken(authTokenVO);
                        clearError();
                    }

                    @Override public void failure(RetrofitError error) {
                        hideProgress();

                        Log.i("teste", "falha");
                        ApiErrorHandler.showRequestError(getBaseActivity(), error);
                    }
                });
            }

            // An error reported by the auth fragment only shows a toast; no request is made.
            @Override public void onError(String error) {
                DialogUtils.showToast(getBaseActivity(), error);
            }
        };
    }

    private void saveAuthToken(AuthTokenVO authTokenVO) {
        // Stored credentials are loaded and updated in place, so fields other than token, expiry
        // and token type keep their saved values.
        Credentials credentials = CredentialsStore.getCredentials(getBaseActivity());
        credentials.setToken(authTokenVO.getToken());
        credentials.setExpireDate(authTokenVO.getExpireDate());
        credentials.setTokenType("");
        CredentialsStore.saveCredentials(getBaseActivity(), credentials);
        // The user is marked registered and push registration starts only after the credentials
        // are saved.
        CredentialsStore.markRegistered(getBaseActivity());

        PushRegistration.start(getBaseActivity());
    }

    /* LinkedIn - Fim */

    @Override public void clearError() {
        // Used here as the success path: both LinkedIn sign-in and any ErrorView caller of
        // clearError end up leaving this screen.
        markWelcomeShown();
        openNextScreen();
    }

    private void markWelcomeShown() {
        // The flag is written only when it is not already true, so repeated logins leave it
        // unchanged.
        if (!PreferencesUtils.getBoolean2(getBaseActivity(), "Welcome Is Not Necessary")) {
            PreferencesUtils.putBoolean(getBaseActivity(), "Welcome Is Not Necessary", true);
        }
    }

    private void openNextScreen() {
        // Each branch opens VehicleListActivity and finishes the activity. Only a successful,
        // non-null profile is passed as an argument, with its id saved as "User_ID"; without a
        // network, no request is made.
        if (NetworkUtils.isNetworkAvailable(getContext())) {

            ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
                @Override public void success(ProfileNewVO profileNewVO, Response response) {
                    if (profileNewVO != null) {
                        PreferencesUtils.putString(getBaseActivity(), "User_ID", String.valueOf(profileNewVO.getId()));
                    }

                    if (profileNewVO != null) {
                        android.os.Bundle args = new android.os.Bundle();
                        args.putSerializable(ProfileNewVO.class.getSimpleName(), profileNewVO);
                        openActivity(VehicleListActivity.class, args);
                    } else {
                        openActivity(VehicleListActivity.class);
                    }

                    // The response can arrive after the activity is gone, so finishing is guarded
                    // by a null check.
                    if (getBaseActivity() != null) {
                        getBaseActivity().finish();
                    }
                    if (loadingIndicator != null) {
                        loadingIndicator.onCancel();
                    }
                }

                @Override public void failure(RetrofitError error) {
                    openActivity(VehicleListActivity.class);

                    // Indicador de carregando perfil...
                    if (loadingIndicator != null) {
                        loadingIndicator.onCancel();
                    }

                    if (getBaseActivity() != null) {
                        getBaseActivity().finish();
                    }
                }
            });
        } else {
            openActivity(VehicleListActivity.class);

            if (loadingIndicator != null) {
                loadingIndicator.onCancel();
            }
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }
    }

    @Override public void showError(final Exception exception) {
        // Returns early when there is no activity or it is finishing, so neither the dialog nor
        // the reset happens.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Posts go to the same main-looper queue in order, so the error message is queued before
        // the reset that resetApplication posts.
        uiHandler.post(new Runnable() {
            @Override public void run() {
                DialogHelper.showErrorMessage(getActivity(), R.string.facebook_login_failed);
            }
        });
        resetApplication();
    }

    /**
     * leaveApp is the only outcome that confirms the loading indicator; the others cancel it.
     */
    @Override public void leaveApp() {
        uiHandler.post(new Runnable() {
            @Override public void run() {
                LorvazoApplication.getInstance().leaveApp(getActivity());
            }
        });

        if (loadingIndicator != null) {
            loadingIndicator.onConfirm();
        }
    }

    @Override public void resetApplication() {
        uiHandler.post(new Runnable() {
            @Override public void run() {
                LorvazoApplication.getInstance().resetApplication();
            }
        });

        if (loadingIndicator != null) {
            loadingIndicator.onCancel();
        }
    }

    /**
     * close shows the internet error dialog on the UI thread and cancels any loading indicator.
     */
    @Override public void close() {
        uiHandler.post(new Runnable() {
            @Override public void run() {
                DialogHelper.showInternetError(getActivity());
            }
        });

        if (loadingIndicator != null) {
            loadingIndicator.onCancel();
        }
    }

    @Override public void setRepository(ApiError repository) {
        // The cast requires the host activity to be an AppCompatActivity; uiHandler is passed
        // along with the error.
        ErrorDialogHelper.showError((android.support.v7.app.AppCompatActivity) getActivity(), uiHandler, repository);
    }

}
