package br.com.lorvazo.oficial.repository.profile;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * The interface represents the listener to be invoked once the {@link ProfileExecutor} finishes it's execution.
 */
public interface ProfileExecutorListener {
    /**
     * This method is invoked if the execution finishes without any errors.
     */
    void onSuccess(ProfileNewVO profile);

    /**
     * This method is invoked if the execution finishes with errors.
     */
    void onFailure();
}
