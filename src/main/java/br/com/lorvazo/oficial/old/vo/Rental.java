/*
 * Summary row for one rental, holding the car title and image, pickup and return dates as text, a
 * status code, minutes to start and a grouping value. The setters for rentalId, titleCar,
 * pickUpDate, returnDate and received return this so they can be chained, as in new
 * Rental().setRentalId(5).setTitleCar(t). The other setters return void and so must end a chain.
 */
package br.com.lorvazo.oficial.old.vo;

import java.io.Serializable;

public class Rental implements Serializable{

	private Integer rentalId;
	private String titleCar;
	private String pickUpDate;
	private String returnDate;
	private boolean isDisplayDate;
	/**
	 * Set to false explicitly, which matches the primitive default; setReceived can be chained.
	 */
	private boolean received = false;
	private String imageCar;
	private Integer status;
	private Integer minutesToStart;
	/**
	 * Free-form text; no grouping logic lives in this class, so callers fill it in.
	 */
	private String dateGroup;

	public Integer getRentalId() {
		return rentalId;
	}
	public Rental setRentalId(Integer rentalId) {
		this.rentalId = rentalId;
		return this;
	}
	public String getTitleCar() {
		return titleCar;
	}
	public Rental setTitleCar(String titleCar) {
		this.titleCar = titleCar;
		return this;
	}
	public String getPickUpDate() {
		return pickUpDate;
	}
	public Rental setPickUpDate(String pickUpDate) {
		this.pickUpDate = pickUpDate;
		return this;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public Rental setReturnDate(String returnDate) {
		this.returnDate = returnDate;
		return this;
	}
	public boolean isDisplayDate() {
		return isDisplayDate;
	}
	public void setDisplayDate(boolean isDisplayDate) {
		this.isDisplayDate = isDisplayDate;
	}
	public boolean isReceived() {
		return received;
	}
	public Rental setReceived(boolean received) {
		this.received = received;
		return this;
	}
	public String getImageCar() {
		return imageCar;
	}
	public void setImageCar(String imageCar) {
		this.imageCar = imageCar;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getDateGroup() {
		return dateGroup;
	}
	public void setDateGroup(String dateGroup) {
		this.dateGroup = dateGroup;
	}
	public Integer getMinutesToStart() {
		return minutesToStart;
	}
	public void setMinutesToStart(Integer minutesToStart) {
		this.minutesToStart = minutesToStart;
	}
	/**
	 * Prints only pickUpDate, returnDate and titleCar; any of them that is null appears as the
	 * text null.
	 */
	@Override
	public String toString() {
		return "Content: pickUpDate - " + pickUpDate +", returnDate - " + returnDate + ", titleCar -" +titleCar;
	}
	
	
}
