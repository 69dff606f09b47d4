/*
 * Public fields of a rental simulation: fare breakdown, weeks, days and hours, installment options
 * and final price, each null until set.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

import java.io.Serializable;
import java.util.List;

public class SimulateRental implements Serializable {
    public Double totalFare;
    public Double rentalFare;
    public Double lorvazoFare;
    public Double washingFee;
    public Double discount;
    public Integer weeks;
    public Integer days;
    public Integer hours;
    public List<InstallmentInfo> installments;
    public Double finalPrice;
}
