/*
 * Profile of the driver attached to a rental: ids, name, contact details, membership text, two
 * status flags and rating counters. Fields are private with get/set pairs. numberStars and
 * numberReviews are ints starting at 0, so a driver without ratings shows zeros instead of null.
 */
package br.com.lorvazo.oficial.old.vo.detail;

import java.io.Serializable;

public class DetailRentalDriver implements Serializable{

	private Integer rentalId;
	private String facebookId;
	private String nameDriver;
	private String sinceMember;
	/**
	 * statusFacebook and statusCNH are plain flags that start false, and nothing here sets them
	 * from other data.
	 */
	private boolean statusFacebook;
	private boolean statusCNH;
	/**
	 * Read through isMale and written through setIsMale.
	 */
	private boolean isMale;
	private String mobileNumber;
	private String email;
	/**
	 * These counters are replaced whole by their setters and never incremented here.
	 */
	private int numberStars = 0;
	private int numberReviews = 0;
	
	public Integer getRentalId() {
		return rentalId;
	}
	public void setRentalId(Integer rentalId) {
		this.rentalId = rentalId;
	}
	public String getFacebookId() {
		return facebookId;
	}
	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}
	public String getNameDriver() {
		return nameDriver;
	}
	public void setNameDriver(String nameDriver) {
		this.nameDriver = nameDriver;
	}
	public String getSinceMember() {
		return sinceMember;
	}
	public void setSinceMember(String sinceMember) {
		this.sinceMember = sinceMember;
	}
	public boolean isStatusFacebook() {
		return statusFacebook;
	}
	public void setStatusFacebook(boolean statusFacebook) {
		this.statusFacebook = statusFacebook;
	}
	public boolean isStatusCNH() {
		return statusCNH;
	}
	public void setStatusCNH(boolean statusCNH) {
		this.statusCNH = statusCNH;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public int getNumberStars() {
		return numberStars;
	}
	public void setNumberStars(int numberStars) {
		this.numberStars = numberStars;
	}
	public int getNumberReviews() {
		return numberReviews;
	}
	public void setNumberReviews(int numberReviews) {
		this.numberReviews = numberReviews;
	}
	public boolean isMale() {
		return isMale;
	}
	public void setIsMale(boolean isMale) {
		this.isMale = isMale;
	}

	
}
