/*
 * Runs a Facebook sign-in and trades the resulting Facebook access token for the app's own token.
 * loginWithFragment starts the login on the main thread through a LoginButton bound to the shared
 * CallbackManager. The hosting fragment must pass its activity results to handleActivityResult,
 * which routes them back to onSuccess, onCancel or onError. A successful login stores the Facebook
 * user id and calls the profile endpoint; when it replies, the app token is stored, the user is
 * marked registered and push registration starts. logout clears the Facebook session and the
 * stored credentials on a background thread.
 */
package br.com.lorvazo.oficial.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import br.com.lorvazo.oficial.credentials.Credentials;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.listener.RequestCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.session.PushRegistration;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profile.auth.AuthTokenVO;
import br.com.lorvazo.oficial.vo.profile.auth.FacebookAuthVO;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FacebookLogin implements FacebookCallback {

    private Context context;
    /**
     * Null when the one-argument constructor is used; each callback checks for null before calling
     * it.
     */
    private RequestCallback listener;
    private CallbackManager callbackManager;

    public FacebookLogin(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        this.context = context;

        initSdk();
    }

    public FacebookLogin(@NonNull Context context, @NonNull RequestCallback listener) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(listener, "listener");
        this.context = context;
        this.listener = listener;

        initSdk();
    }

    private void initSdk() {

        // Done before the CallbackManager is created and before any LoginButton is built.
        FacebookSdk.sdkInitialize(context);
        callbackManager = CallbackManager.Factory.create();

    }

    /**
     * Login is posted to the main thread, not run on the caller's thread; the session is logged out first so each
     * call starts a fresh login.
     */
    public void loginWithFragment(final Fragment context) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                LoginManager.getInstance().logOut();
                List<String> permissionNeeds = new ArrayList<String>();
                permissionNeeds.add("user_friends");
                permissionNeeds.add("email");
                permissionNeeds.add("user_birthday");
                // Inside this Runnable the parameter named context is the Fragment, so the Context
                // field is reached through FacebookLogin.this. The button is never added to a
                // layout; it exists only to start the login with the permissions above.
                LoginButton loginFacebook = new LoginButton(FacebookLogin.this.context);
                loginFacebook.setFragment(context);
                loginFacebook.setReadPermissions(permissionNeeds);
                loginFacebook.registerCallback(callbackManager, FacebookLogin.this);
                // The click starts the login for the fragment, and the result comes back through
                // the fragment's activity result and handleActivityResult.
                loginFacebook.callOnClick();
            }
        };
        new Handler(Looper.getMainLooper()).post(run);
    }

    public void logout() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    LoginManager.getInstance().logOut();
                    CredentialsStore.clearCredentials(context);
                    if (listener != null) {
                        // A completed logout is reported as onCancel, while a thrown exception is
                        // reported as onFinish.
                        listener.onCancel();
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            }
        };
        // Runs on a new thread, so the listener's onCancel or onFinish is called off the main
        // thread.
        new Thread(run).start();
    }

    public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both constructors call initSdk, so callbackManager is always set here.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Object loginResult) {
        // The raw FacebookCallback passes an Object, so any value that is not a LoginResult fails
        // this cast.
        handleLoginResult((LoginResult) loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        Credentials credentials = new Credentials();
        credentials.setUserId(loginResult.getAccessToken().getUserId());
        // Saved before the server call with only the user id set, which removes any token, expiry
        // and token type stored earlier.
        CredentialsStore.saveCredentials(context, credentials);

        FacebookAuthVO vo = new FacebookAuthVO();
        vo.setToken(loginResult.getAccessToken().getToken());

        ProfileEndPoint endPoint = RestClientFactory.createForPrimaryUrl(ProfileEndPoint.class);
        endPoint.authFacebook(vo, new Callback<AuthTokenVO>() {
            @Override
            public void success(AuthTokenVO responseVO, Response response) {
                onAuthSuccess(responseVO, response);
            }

            public void onAuthSuccess(AuthTokenVO responseVO, Response response) {
                // Reads the stored credentials back so that the user id saved above is kept next
                // to the new token and expiry.
                Credentials credentials = CredentialsStore.getCredentials(context);
                credentials.setExpireDate(responseVO.getExpireDate());
                credentials.setToken(responseVO.getToken());

                CredentialsStore.saveCredentials(context, credentials);
                // The registered flag and push registration come only after the app token has been
                // committed.
                CredentialsStore.markRegistered(context);
                PushRegistration.start(context);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (listener != null) {
                    // Network and server errors reach the listener as the RetrofitError, and
                    // nothing stored before the call is undone, so the user id stays saved.
                    listener.onFailure(error);
                }
            }
        });
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onError(FacebookException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }

}
