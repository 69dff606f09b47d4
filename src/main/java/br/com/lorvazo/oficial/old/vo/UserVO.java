package br.com.lorvazo.oficial.old.vo;

import java.io.Serializable;

/**
 * A user taking part in a message thread: id and profile picture.
 */
public class UserVO implements Serializable {
	private int id;
	private String profilePictureUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProfilePictureUrl() {
		return profilePictureUrl;
	}

	public void setProfilePictureUrl(String profilePictureUrl) {
		this.profilePictureUrl = profilePictureUrl;
	}
}
