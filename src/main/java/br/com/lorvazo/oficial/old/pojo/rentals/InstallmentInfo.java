/*
 * Describes one installment option that can be selected through ICommonCheckBoxVO: month count,
 * monthly rate, per-installment and total price, and a selected flag. The text methods build
 * Portuguese labels with DecimalFormat "0.00", whose decimal separator follows the default locale.
 * getMonthsDesc, getPriceDesc and, for a non-zero rate, a newline plus getFinalPriceDesc join into
 * the same text that getDescription returns.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

import br.com.lorvazo.oficial.vo.common.ICommonCheckBoxVO;

import java.io.Serializable;
import java.text.DecimalFormat;

public class InstallmentInfo implements ICommonCheckBoxVO, Serializable {

    private int months;
    /**
     * These three are boxed, but their getters return primitive double and unbox them, so each
     * must be set before it is read or the getter throws NullPointerException.
     */
    private Double rate;
    private Double installmentPrice;
    private Double finalPrice;
    private boolean selected;

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getInstallmentPrice() {
        return installmentPrice;
    }

    public void setInstallmentPrice(double installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getDescription() {
        DecimalFormat formatter = new DecimalFormat("0.00");
        // installmentPrice is formatted here the same way as in getPriceDesc. The rate
        // is a monthly fraction, so 0.015 shows as "1.50% a.m.". The total line is added only when
        // the rate is non-zero.
        return months + "x" + " de R$" + formatter.format(installmentPrice) + (rate == 0 ? " (sem juros)" : " (com juros de " + formatter.format(rate * 100) + "% a.m.)\nTotal: R$" + formatter.format(finalPrice));
    }

    public String getMonthsDesc() {
        return months + "x";
    }

    public String getPriceDesc() {
        DecimalFormat formatter = new DecimalFormat("0.00");
        // With installmentPrice 34.5 and rate 0 this gives " de R$34.50 (sem juros)"; the leading
        // space lets it follow getMonthsDesc directly.
        return " de R$" + formatter.format(installmentPrice) + (rate == 0 ? " (sem juros)" : " (com juros de " + formatter.format(rate * 100) + "% a.m.)");
    }

    public String getFinalPriceDesc() {
        DecimalFormat formatter = new DecimalFormat("0.00");
        return "Total: R$" + formatter.format(finalPrice);
    }
}
