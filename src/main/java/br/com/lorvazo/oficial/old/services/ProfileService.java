/*
 * Fetches the user's profile through a Retrofit endpoint and caches it, serialized with Gson,
 * under the "profileJson" preference key. The fetch starts from the constructor, not from
 * onHandleIntent, which is empty. It runs only when no cached profile exists and a "token"
 * preference is present. The request is asynchronous. The success path writes the JSON, while
 * failure only prints the stack trace and leaves the cache empty, so a later construction tries
 * again.
 */
package br.com.lorvazo.oficial.old.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileService extends IntentService {

    protected RestAdapter restAdapter;
    private PreferencesStore preferences;
    private Gson gson;

    public ProfileService() {
        super("ProfileService");
        gson = new Gson();
        // The adapter and preferences come from the application singleton, so LorvazoApplication
        // must be set up before this service is constructed.
        restAdapter = LorvazoApplication.getInstance().getApiClient().getRestAdapter();
        preferences = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());
        // Fetch the profile only when it is not cached yet and the user is logged in
        if (!preferences.contains("profileJson")) {
            if (preferences.contains("token")) {
                fetchProfile();
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    public void fetchProfile() {
        ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);
        Callback<ProfileNewVO> callback = new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileVO, Response response) {
                saveProfile(profileVO, response);
            }

            public void saveProfile(ProfileNewVO profileVO, Response response) {
                String userJson = gson.toJson(profileVO);
                Log.i("ProfileService", "profileJson: " + userJson);
                preferences.putString("profileJson", userJson);
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        };
        // profile(callback) returns at once; success or failure arrives later on the callback, so
        // the preference is not written yet when this method returns.
        profileEndPoint.profile(callback);
    }

}
