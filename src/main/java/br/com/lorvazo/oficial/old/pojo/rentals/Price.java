package br.com.lorvazo.oficial.old.pojo.rentals;

/**
 * Breakdown of a rental's price. Every field is boxed and stays null when absent, so callers must
 * check before unboxing or doing arithmetic.
 */
public class Price {
    /**
     * No relation between totalFare, the component fares, fees, discount and finalPrice is
     * enforced here. Each one is stored exactly as set.
     */
    private Double totalFare;
    private Double rentalFare;
    private Double lorvazoFare;
    private Double ownerCredit;
    private Double washingFee;
    private Double discount;
    /**
     * Stored alongside discount, and neither one is derived from the other in this class.
     */
    private Double voucherTotalFareVar;
    private Double finalPrice;
    /**
     * The duration is split into weeks, days and hours. Nothing here normalizes them, so, for
     * example, days may be 7 or more.
     */
    private Integer weeks;
    private Integer days;
    private Integer hours;

    /**
     * @return The totalFare
     */
    public Double getTotalFare() {
        return totalFare;
    }

    /**
     * @param totalFare The totalFare
     */
    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * @return The rentalFare
     */
    public Double getRentalFare() {
        return rentalFare;
    }

    /**
     * @param rentalFare The rentalFare
     */
    public void setRentalFare(Double rentalFare) {
        this.rentalFare = rentalFare;
    }

    /**
     * @return The lorvazoFare
     */
    public Double getLorvazoFare() {
        return lorvazoFare;
    }

    /**
     * @param lorvazoFare The lorvazoFare
     */
    public void setLorvazoFare(Double lorvazoFare) {
        this.lorvazoFare = lorvazoFare;
    }

    /**
     * @return The ownerCredit
     */
    public Double getOwnerCredit() {
        return ownerCredit;
    }

    /**
     * @param ownerCredit The ownerCredit
     */
    public void setOwnerCredit(Double ownerCredit) {
        this.ownerCredit = ownerCredit;
    }

    /**
     * @return The washingFee
     */
    public Double getWashingFee() {
        return washingFee;
    }

    /**
     * @param washingFee The washingFee
     */
    public void setWashingFee(Double washingFee) {
        this.washingFee = washingFee;
    }

    /**
     * @return The discount
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * @param discount The discount
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * @return The weeks
     */
    public Integer getWeeks() {
        return weeks;
    }

    /**
     * @param weeks The weeks
     */
    public void setWeeks(Integer weeks) {
        this.weeks = weeks;
    }

    /**
     * @return The days
     */
    public Integer getDays() {
        return days;
    }

    /**
     * @param days The days
     */
    public void setDays(Integer days) {
        this.days = days;
    }

    /**
     * @return The hours
     */
    public Integer getHours() {
        return hours;
    }

    /**
     * @param hours The hours
     */
    public void setHours(Integer hours) {
        this.hours = hours;
    }

    /**
     * finalPrice is not computed from the other fields; it is whatever was last set.
     */
    public Double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Double getVoucherTotalFareVar() {
        return voucherTotalFareVar;
    }

    public void setVoucherTotalFareVar(Double voucherTotalFareVar) {
        this.voucherTotalFareVar = voucherTotalFareVar;
    }
}
