/*
 * Full detail of one rental: the user and driver ids, driver name, price text, two pairs of dates
 * (pickUp/return and start/end), a status code, a nested DetailRentalDriver and RentalPrice, the
 * owner's UserDetail and one review from each side. All fields are private with plain get/set
 * pairs and no validation. toString gives a compact log line built from part of the scalar fields.
 */
package br.com.lorvazo.oficial.old.vo.detail;

import java.io.Serializable;

public class DetailRental implements Serializable{

	private Integer rentalId;
	private String facebookIdUser;
	private String facebookIdDriver;
	private String nameDriver;
	/**
	 * The price is stored as text, separate from rentalPrice's finalPrice, which is a double; this
	 * class derives neither from the other.
	 */
	private String finalPrice;
	private String pickUpDate;
	private String returnDate;
	/**
	 * A second date pair beside pickUpDate/returnDate, also kept as text with no ordering check.
	 */
	private String startDate;
	private String endDate;
	private Integer status;
	private DetailRentalDriver detailRentalDriver;
	/**
	 * The day and hour differences are stored as given rather than computed from the dates here,
	 * and both stay null until set.
	 */
	private Integer diffDays;
	private Integer diffHours;
	private RentalPrice rentalPrice;
	private String creditCardId;

	private UserDetail owner;
	/**
	 * The two review objects are separate from the ownerReview and driverReview flags below. The
	 * flags start false and are not tied to whether the matching review object is null.
	 */
	private UserReviewVO ownerUserReview;
	private UserReviewVO driverUserReview;
	private boolean ownerReview;
	private boolean driverReview;

	public Integer getRentalId() {
		return rentalId;
	}
	public void setRentalId(Integer rentalId) {
		this.rentalId = rentalId;
	}
	public String getFacebookIdUser() {
		return facebookIdUser;
	}
	public void setFacebookIdUser(String facebookIdUser) {
		this.facebookIdUser = facebookIdUser;
	}
	public String getFacebookIdDriver() {
		return facebookIdDriver;
	}
	public void setFacebookIdDriver(String facebookIdDriver) {
		this.facebookIdDriver = facebookIdDriver;
	}
	public String getNameDriver() {
		return nameDriver;
	}
	public void setNameDriver(String nameDriver) {
		this.nameDriver = nameDriver;
	}
	public String getFinalPrice() {
		return finalPrice;
	}
	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}
	public String getPickUpDate() {
		return pickUpDate;
	}
	public void setPickUpDate(String pickUpDate) {
		this.pickUpDate = pickUpDate;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public DetailRentalDriver getDetailRentalDriver() {
		return detailRentalDriver;
	}
	public void setDetailRentalDriver(DetailRentalDriver detailRentalDriver) {
		this.detailRentalDriver = detailRentalDriver;
	}
	public Integer getDiffDays() {
		return diffDays;
	}
	public void setDiffDays(Integer diffDays) {
		this.diffDays = diffDays;
	}
	public Integer getDiffHours() {
		return diffHours;
	}
	public void setDiffHours(Integer diffHours) {
		this.diffHours = diffHours;
	}
	public RentalPrice getRentalPrice() {
		return rentalPrice;
	}
	public void setRentalPrice(RentalPrice rentalPrice) {
		this.rentalPrice = rentalPrice;
	}
	public String getCreditCardId() {
		return creditCardId;
	}
	public void setCreditCardId(String creditCardId) {
		this.creditCardId = creditCardId;
	}
	public UserDetail getOwner() {
		return owner;
	}
	public void setOwner(UserDetail owner) {
		this.owner = owner;
	}

	public UserReviewVO getOwnerUserReview() {
		return ownerUserReview;
	}
	public void setOwnerUserReview(UserReviewVO ownerUserReview) {
		this.ownerUserReview = ownerUserReview;
	}
	public UserReviewVO getDriverUserReview() {
		return driverUserReview;
	}
	public void setDriverUserReview(UserReviewVO driverUserReview) {
		this.driverUserReview = driverUserReview;
	}
	public boolean isOwnerReview() {
		return ownerReview;
	}
	public void setOwnerReview(boolean ownerReview) {
		this.ownerReview = ownerReview;
	}
	public boolean isDriverReview() {
		return driverReview;
	}
	public void setDriverReview(boolean driverReview) {
		this.driverReview = driverReview;
	}
	/**
	 * Builds name:value pairs, each followed by a comma, including the last. It leaves out status,
	 * facebookIdDriver, detailRentalDriver, owner and all review fields.
	 */
	@Override
	public String toString() {
		String toStringResult = "rentalId:"+this.rentalId + ",";
		toStringResult += "facebookIdUser:"+this.facebookIdUser + ",";
		toStringResult += "nameDriver:"+this.nameDriver + ",";
		toStringResult += "finalPrice:"+this.finalPrice + ",";
		toStringResult += "pickUpDate:"+this.pickUpDate + ",";
		toStringResult += "returnDate:"+this.returnDate + ",";
		toStringResult += "startDate:"+this.startDate + ",";
		toStringResult += "endDate:"+this.endDate + ",";
		toStringResult += "diffDays:"+this.diffDays + ",";
		toStringResult += "diffHours:"+this.diffHours + ",";
		// RentalPrice declares no toString, so this part prints Object's default class name and
		// hash form, or null.
		toStringResult += "rentalPrice:"+this.rentalPrice + ",";
		toStringResult += "creditCardId:"+this.creditCardId + ",";
		return toStringResult;
	}
	

	
}
