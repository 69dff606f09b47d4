// Stand-in for the Facebook Android SDK (com.facebook:facebook-android-sdk): the CallbackManager
// implementation; it holds the login callback registered through LoginManager or LoginButton.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public final class CallbackManagerImpl implements CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    public synchronized void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        this.loginCallback = callback;
    }

    public synchronized FacebookCallback<LoginResult> getLoginCallback() {
        return loginCallback;
    }

    /**
     * The stand-in login finishes without starting an activity, so no activity result belongs
     * to it.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
