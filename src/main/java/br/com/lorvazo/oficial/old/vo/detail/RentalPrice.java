/*
 * Numeric price breakdown for one rental: fare components, a discount, a duration split into
 * weeks, days and hours, and a final price. Amounts are doubles and counts are ints, so unset
 * values read as 0, except rentalId, which stays null until set. No component is summed or checked
 * against finalPrice in this class, so callers supply each value.
 */
package br.com.lorvazo.oficial.old.vo.detail;

import java.io.Serializable;

/**
 * Like the other value objects this one is Serializable, so any DetailRental that holds a
 * non-null instance can be serialized.
 */
public class RentalPrice implements Serializable {
	private Integer rentalId;
	private double totalFare;
	private double rentalFare;
	private double lorvazoFare;
	private double washingFee;
	private double discount;	
	/**
	 * The three duration parts are stored separately with no conversion between them, so 0 weeks
	 * and 9 days is accepted as readily as 1 week and 2 days.
	 */
	private int weeks;
	private int days;
	private int hours;
	private double finalPrice;
	
	public Integer getRentalId() {
		return rentalId;
	}
	public void setRentalId(Integer rentalId) {
		this.rentalId = rentalId;
	}
	public double getTotalFare() {
		return totalFare;
	}
	public void setTotalFare(double totalFare) {
		this.totalFare = totalFare;
	}
	public double getRentalFare() {
		return rentalFare;
	}
	public void setRentalFare(double rentalFare) {
		this.rentalFare = rentalFare;
	}
	public double getLorvazoFare() {
		return lorvazoFare;
	}
	public void setLorvazoFare(double lorvazoFare) {
		this.lorvazoFare = lorvazoFare;
	}
	public double getWashingFee() {
		return washingFee;
	}
	public void setWashingFee(double washingFee) {
		this.washingFee = washingFee;
	}
	public double getDiscount() {
		return discount;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public int getWeeks() {
		return weeks;
	}
	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public int getHours() {
		return hours;
	}
	public void setHours(int hours) {
		this.hours = hours;
	}
	public double getFinalPrice() {
		return finalPrice;
	}
	public void setFinalPrice(double finalPrice) {
		this.finalPrice = finalPrice;
	}
	
	
	
	
	
	
	
}
