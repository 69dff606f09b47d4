/*
 * Public mutable fields: rental and card ids, voucher, message, installment count.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

public class ConfirmRental {
    public int rentalId;
    public int cardId;
    public String voucherName;
    public String messageBody;
    public int installmentCount;
}
