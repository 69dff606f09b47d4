/*
 * Loads the user profile over the network through a ProfileTask, with this object as the listener,
 * and reports the result to a ProfileCallback view. With no network, or when the task fails, the
 * view gets showSaved; on success it gets the loaded profile.
 */
package br.com.lorvazo.oficial.main.profile.load;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.main.view.profile.ProfileCallback;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.profile.ProfileExecutorListener;
import br.com.lorvazo.oficial.repository.profile.ProfileTask;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * Implementacao basica de um carregamento do perfil do usuario.
 */
public class ProfileLoadPresenterImpl implements ProfileLoadPresenter, ProfileExecutorListener {
    private Context context;
    private ProfileCallback profileLoadView;

    public ProfileLoadPresenterImpl(@NonNull Context context, @NonNull ProfileCallback profileLoadView) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(profileLoadView, "loadProfileView");

        this.context = context;
        this.profileLoadView = profileLoadView;
    }

    @Override
    public void loadProfile() {
        // Connectivity is checked once, up front; failures inside the task arrive later through
        // onFailure.
        boolean state = NetworkUtils.isNetworkAvailable(context);
        if (state) {
            // A new ProfileTask is created for each call, and its result comes back through
            // onSuccess or onFailure on this object.
            new ProfileTask(context, this).execute();
        } else {
            profileLoadView.showSaved();
        }
    }

    @Override
    public void onSuccess(ProfileNewVO profile) {

        profileLoadView.showProfile(profile);

    }

    @Override
    public void onFailure() {

       profileLoadView.showSaved();

    }

}
