/*
 * Shows and edits the user profile. loadFromIntent prefers a ProfileNewVO passed in the intent
 * extras under "PROFILE" and otherwise fetches one with ProfileTask, which answers through
 * onSuccess(ProfileNewVO) or onFailure. saveProfile sends the edits through EditProfileCommand,
 * whose listener callbacks store the returned profile locally or report the error. Each offline
 * branch and each listener callback calls hideProgress.
 */
package br.com.lorvazo.oficial.main.profile2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.main.profile.ProfileHolder;
import br.com.lorvazo.oficial.main.view.profile.ProfileView;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.command.profile.edit.EditProfileCommand;
import br.com.lorvazo.oficial.repository.command.profile.edit.ProfileEditListener;
import br.com.lorvazo.oficial.repository.profile.ProfileExecutorListener;
import br.com.lorvazo.oficial.repository.profile.ProfileTask;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.store.profile.ProfileLocalStore;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profile.edit.EditProfileVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import retrofit.RetrofitError;

public class ProfilePresenterImpl implements ProfilePresenter, ProfileEditListener, ProfileExecutorListener {
    private Context context;
    private ProfileHolder profileModel;
    private ProfileView profileView;


    public ProfilePresenterImpl(@NonNull Context context, @NonNull ProfileHolder profileModel,
                                @NonNull ProfileView profileView) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(profileModel, "profileModel");
        Validators.requireNonNull(profileView, "profilePersonalDataView");

        this.context = context;
        this.profileModel = profileModel;
        this.profileView = profileView;

    }

    @Override
    public void loadFromIntent(Intent intent) {
        profileView.showLoading();
        // Any missing link in the chain (intent, extras or the "PROFILE" profile) triggers a
        // fetch from the network.
        if (intent == null || intent.getExtras() == null || intent.getExtras().getSerializable("PROFILE") == null) {
            // With no network and nothing in the intent there is nothing to show, so progress is
            // hidden and the view is closed.
            if (NetworkUtils.isNetworkAvailable(context)) {
                new ProfileTask(context, this).execute();
            } else {
                profileView.hideProgress();
                profileView.close();
            }
            // Returning here means the code below, which dereferences getExtras, runs only when
            // the profile extra is present.
            return;
        }
        Bundle extras = intent.getExtras();
        // The extra is cast to ProfileNewVO, stored in the model, and then shown from the model.
        profileModel.setProfile((ProfileNewVO) extras.getSerializable("PROFILE"));
        profileView.showProfile(profileModel.getProfile());
        profileView.hideProgress();
    }

    @Override
    public void saveProfile(EditProfileVO profileDataVO) {
        profileView.showLoading();
        // Saving while offline closes the view without sending the edit.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            profileView.hideProgress();
            profileView.close();
        } else {
            EditProfileCommand command = new EditProfileCommand();
            // The result comes back through the ProfileEditListener callbacks on this object.
            command.editProfile(profileDataVO, this);
        }
    }

    @Override
    public void onSuccess(ProfileNewVO profile) {
        profileView.hideProgress();
        profileView.showProfile(profile);
    }

    @Override
    public void onFailure() {
        profileView.hideProgress();
        profileView.showEmpty2();
    }

    public void storeProfile(ProfileNewVO profile) {
        // Persists the profile locally before handing it to the view, then hides progress.
        new ProfileLocalStore(context).put(profile);
        profileView.saveProfile(profile);
        profileView.hideProgress();
    }

    @Override
    public void onSuccess(Object data) {
        // Edit success hands back an Object that is cast to ProfileNewVO, so any other type throws
        // ClassCastException.
        storeProfile((ProfileNewVO) data);
    }

    @Override
    public void onNetworkError(RetrofitError e) {
        // A network error only stops the progress and loading indicators; a service error passes
        // the ApiError to the view's loadProfile.
        profileView.hideProgress();
        profileView.stopLoading();
    }

    @Override
    public void onServiceError(ApiError error) {
        profileView.hideProgress();
        profileView.loadProfile(error);
    }
}
