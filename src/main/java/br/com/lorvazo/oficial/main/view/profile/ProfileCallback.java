package br.com.lorvazo.oficial.main.view.profile;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * Callback for methods available for ProfileView.
 */
public interface ProfileCallback {

    /**
     * Callback form of the profile view: shows loaded data and confirms a save.
     */
    void showProfile(ProfileNewVO vo);
    void showSaved();
}
