/*
 * Contract for holding one ProfileNewVO, written with setProfile and read with getProfile.
 */
package br.com.lorvazo.oficial.main.profile;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

public interface ProfileHolder {
	
	public ProfileNewVO getProfile();
	public void setProfile(ProfileNewVO profile);

}
