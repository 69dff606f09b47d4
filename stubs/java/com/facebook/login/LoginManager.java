// Stand-in for the Facebook Android SDK (com.facebook:facebook-android-sdk). Facebook login is a
// sign-in service and is not rebuilt: a login here succeeds at once for a local user, with an
// access token made locally, and is reported on the main thread to the callback registered
// through a CallbackManager. logOut clears the token. setNextLoginCancelled(true) makes the next
// login report onCancel instead (for tests).
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {

    /** Application id and user id of the local stand-in user. */
    public static final String LOCAL_APPLICATION_ID = "local-app";
    public static final String LOCAL_USER_ID = "1000000000000001";
    /** The local user's access token: each login is the same user, as the server sees it. */
    public static final String LOCAL_ACCESS_TOKEN = "local-" + LOCAL_USER_ID;

    private static volatile LoginManager instance;
    private static volatile boolean nextLoginCancelled;

    private CallbackManagerImpl callbackManager;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * When set, the next login is reported as cancelled by the user; the switch resets itself.
     */
    public static void setNextLoginCancelled(boolean cancelled) {
        nextLoginCancelled = cancelled;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new IllegalArgumentException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.registerLoginCallback(callback);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void logIn(Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback;
        synchronized (this) {
            callback = (callbackManager != null) ? callbackManager.getLoginCallback() : null;
        }
        final boolean cancelled = nextLoginCancelled;
        nextLoginCancelled = false;

        final LoginResult result;
        if (cancelled) {
            result = null;
        } else {
            Set<String> granted = (permissions != null) ? new HashSet<String>(permissions) : new HashSet<String>();
            AccessToken token = new AccessToken(LOCAL_ACCESS_TOKEN,
                    LOCAL_APPLICATION_ID, LOCAL_USER_ID, granted);
            AccessToken.setCurrentAccessToken(token);
            result = new LoginResult(token, granted, Collections.<String>emptySet());
        }

        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onCancel();
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
