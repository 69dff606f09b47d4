/*
 * Holds the figures of a rental's price as plain stored values: credits, fares, fees, a discount,
 * a final price, and counts of hours, days and weeks. Nothing here computes one field from
 * another, so finalPrice stays whatever was set, even after totalFare or discount changes; any
 * arithmetic happens in code that calls these setters. Every field carries Gson's Expose
 * annotation and is a primitive, so a key missing from JSON reads as 0 or 0.0. Rental embeds it
 * through its price field.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Price implements Serializable {

	/**
	 * Money amounts are doubles, so values that callers add together keep binary floating-point
	 * rounding rather than exact cents.
	 */
	@Expose
	private double ownerCredit;
	
	@Expose
	private double totalFare;
	
	/**
	 * hours, weeks and days are separate int counts; nothing converts between them, so for example
	 * 48 hours and 2 days can coexist unreconciled.
	 */
	@Expose
	private int hours;

	@Expose
	private double rentalFare;

	@Expose
	private double lorvazoFare;
	
	@Expose
	private int weeks;

	@Expose
	private double washingFee;
	
	/**
	 * Stored as given, with no check on sign or range and no link to finalPrice.
	 */
	@Expose
	private double discount;
	
	@Expose
	private int days;
	
	/**
	 * Not derived; it holds only what setFinalPrice or Gson last put here.
	 */
	@Expose
	private double finalPrice;
	

    /**
     * The no-argument constructor lets Gson build the object, so all amounts start at 0.0 and
     * counts at 0.
     */
    public Price() {
    }


	/**
	 * @param ownerCredit the ownerCredit to set
	 */
	public void setOwnerCredit(double ownerCredit) {
		this.ownerCredit = ownerCredit;
	}


	/**
	 * @param totalFare the totalFare to set
	 */
	public void setTotalFare(double totalFare) {
		this.totalFare = totalFare;
	}


	/**
	 * @param hours the hours to set
	 */
	public void setHours(int hours) {
		this.hours = hours;
	}


	/**
	 * @param rentalFare the rentalFare to set
	 */
	public void setRentalFare(double rentalFare) {
		this.rentalFare = rentalFare;
	}


	/**
	 * @param lorvazoFare the lorvazoFare to set
	 */
	public void setLorvazoFare(double lorvazoFare) {
		this.lorvazoFare = lorvazoFare;
	}


	/**
	 * @param weeks the weeks to set
	 */
	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}


	/**
	 * @param washingFee the washingFee to set
	 */
	public void setWashingFee(double washingFee) {
		this.washingFee = washingFee;
	}


	/**
	 * @param discount the discount to set
	 */
	public void setDiscount(double discount) {
		this.discount = discount;
	}


	/**
	 * @param days the days to set
	 */
	public void setDays(int days) {
		this.days = days;
	}


	/**
	 * @param finalPrice the finalPrice to set
	 */
	public void setFinalPrice(double finalPrice) {
		this.finalPrice = finalPrice;
	}


	/**
	 * @return the ownerCredit
	 */
	public double getOwnerCredit() {
		return ownerCredit;
	}


	/**
	 * @return the totalFare
	 */
	public double getTotalFare() {
		return totalFare;
	}


	/**
	 * @return the hours
	 */
	public int getHours() {
		return hours;
	}


	/**
	 * @return the rentalFare
	 */
	public double getRentalFare() {
		return rentalFare;
	}


	/**
	 * @return the lorvazoFare
	 */
	public double getLorvazoFare() {
		return lorvazoFare;
	}


	/**
	 * @return the weeks
	 */
	public int getWeeks() {
		return weeks;
	}


	/**
	 * @return the washingFee
	 */
	public double getWashingFee() {
		return washingFee;
	}


	/**
	 * @return the discount
	 */
	public double getDiscount() {
		return discount;
	}


	/**
	 * @return the days
	 */
	public int getDays() {
		return days;
	}


	/**
	 * @return the finalPrice
	 */
	public double getFinalPrice() {
		return finalPrice;
	}
	

}
