/*
 * Stores one ProfileNewVO by reference; getProfile returns what setProfile last stored, or null
 * before the first call.
 */
package br.com.lorvazo.oficial.main.profile;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

public class ProfileHolderImpl implements ProfileHolder {
	
	private ProfileNewVO profile;

	public ProfileNewVO getProfile() {
		return profile;
	}

	public void setProfile(ProfileNewVO profile) {
		this.profile = profile;
	}

}
