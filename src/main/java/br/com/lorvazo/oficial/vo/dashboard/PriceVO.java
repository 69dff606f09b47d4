/*
 * Serializable set of fare amounts, a duration split into weeks, days and hours, and a final
 * price. No method computes or checks any relation between these fields. Every value is whatever
 * the caller or deserializer sets.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

public class PriceVO implements Serializable {
    /**
     * Amounts are held as double, so sums of them can carry binary rounding error.
     */
    protected double totalFare;
    protected double rentalFare;
    protected double lorvazoFare;
    protected double ownerCredit;
    protected double washingFee;
    protected double discount;
    /**
     * Weeks, days and hours are stored separately and never normalized; e.g. 30 hours stays 30 and
     * does not become 1 day and 6 hours.
     */
    protected int weeks;
    protected int days;
    protected int hours;
    /**
     * Stored on its own and not derived from totalFare or discount.
     */
    protected double finalPrice;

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

    public double getOwnerCredit() {
        return ownerCredit;
    }

    public void setOwnerCredit(double ownerCredit) {
        this.ownerCredit = ownerCredit;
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
