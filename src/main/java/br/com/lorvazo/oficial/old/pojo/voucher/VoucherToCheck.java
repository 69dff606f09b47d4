package br.com.lorvazo.oficial.old.pojo.voucher;

/**
 * Body of the voucher calls: the voucher code and the rental it is for.
 */
public class VoucherToCheck {
    public String voucher;
    public String rentalId;

    public VoucherToCheck(String voucher, String rentalId) {
        this.voucher = voucher;
        this.rentalId = rentalId;
    }
}
