package br.com.lorvazo.oficial.old.pojo.messagethread;

import com.google.gson.annotations.Expose;

/**
 * Price breakdown for a rental; all amounts are boxed Doubles that stay null when absent.
 */
public class Price {

    @Expose
    private Integer days;
    @Expose
    private Double discount;
    @Expose
    private Double finalPrice;
    @Expose
    private Double lorvazoFare;
    @Expose
    private Integer hours;
    @Expose
    private Double ownerCredit;
    @Expose
    private Double rentalFare;
    @Expose
    private Double totalFare;
    @Expose
    private Double washingFee;
    /**
     * Weeks, days and hours are separate counts; nothing here converts one unit into another.
     */
    @Expose
    private Integer weeks;

    /**
     * 
     * @return
     *     The totalFare
     */
    public Double getTotalFare() {
        return totalFare;
    }

    /**
     * 
     * @param totalFare
     *     The totalFare
     */
    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * 
     * @return
     *     The rentalFare
     */
    public Double getRentalFare() {
        return rentalFare;
    }

    /**
     * 
     * @param rentalFare
     *     The rentalFare
     */
    public void setRentalFare(Double rentalFare) {
        this.rentalFare = rentalFare;
    }

    /**
     * 
     * @return
     *     The lorvazoFare
     */
    public Double getLorvazoFare() {
        return lorvazoFare;
    }

    /**
     * 
     * @param lorvazoFare
     *     The lorvazoFare
     */
    public void setLorvazoFare(Double lorvazoFare) {
        this.lorvazoFare = lorvazoFare;
    }

    /**
     * 
     * @return
     *     The ownerCredit
     */
    public Double getOwnerCredit() {
        return ownerCredit;
    }

    /**
     * 
     * @param ownerCredit
     *     The ownerCredit
     */
    public void setOwnerCredit(Double ownerCredit) {
        this.ownerCredit = ownerCredit;
    }

    /**
     * 
     * @return
     *     The washingFee
     */
    public Double getWashingFee() {
        return washingFee;
    }

    /**
     * 
     * @param washingFee
     *     The washingFee
     */
    public void setWashingFee(Double washingFee) {
        this.washingFee = washingFee;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The weeks
     */
    public Integer getWeeks() {
        return weeks;
    }

    /**
     * 
     * @param weeks
     *     The weeks
     */
    public void setWeeks(Integer weeks) {
        this.weeks = weeks;
    }

    /**
     * 
     * @return
     *     The days
     */
    public Integer getDays() {
        return days;
    }

    /**
     * 
     * @param days
     *     The days
     */
    public void setDays(Integer days) {
        this.days = days;
    }

    /**
     * 
     * @return
     *     The hours
     */
    public Integer getHours() {
        return hours;
    }

    /**
     * 
     * @param hours
     *     The hours
     */
    public void setHours(Integer hours) {
        this.hours = hours;
    }

    /**
     * 
     * @return
     *     The finalPrice
     */
    public Double getFinalPrice() {
        return finalPrice;
    }

    /**
     * 
     * @param finalPrice
     *     The finalPrice
     */
    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

}
