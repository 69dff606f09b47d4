package br.com.lorvazo.oficial.main.view.profile;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * Methods available for ProfileView.
 */
public interface ProfileView extends BaseView {
    /**
     * Profile screen: loadProfile takes the ApiError used for failures, saveProfile submits edits.
     */
    void showProfile(ProfileNewVO vo);
    void loadProfile(ApiError repository);
    void saveProfile(ProfileNewVO vo);
    /**
     * Empty state and end of the loading indicator for the profile screen.
     */
    void showEmpty2();
    void stopLoading();

    /**
     * Loading indicator around the load and save requests.
     */
    void showLoading();
    void hideProgress();
}
