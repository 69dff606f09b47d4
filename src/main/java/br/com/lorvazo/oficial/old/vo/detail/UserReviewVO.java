/*
 * One review record with the author's facebookId, a text timeStamp, an Integer star count, free
 * comments and the isOwner flag. The star count and the strings stay null until set, while isOwner
 * starts false.
 */
package br.com.lorvazo.oficial.old.vo.detail;

import java.io.Serializable;

public class UserReviewVO implements Serializable{
	private String facebookId;
	private boolean isOwner;//indica se é review do dono ou do motorista
	private String timeStamp;
	private Integer stars;
	private String comments;

	public UserReviewVO() {
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public boolean isOwner() {
		return isOwner;
	}

	public void setIsOwner(boolean isOwner) {
		this.isOwner = isOwner;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * No range is enforced on stars, so any Integer, including null, is accepted.
	 */
	public Integer getStars() {
		return stars;
	}

	public void setStars(Integer stars) {
		this.stars = stars;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

}
