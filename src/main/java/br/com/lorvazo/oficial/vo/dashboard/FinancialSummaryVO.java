/*
 * Holds a double amount paired with a month label string. It is set through the two-argument
 * constructor or through the setters.
 */
package br.com.lorvazo.oficial.vo.dashboard;

public class FinancialSummaryVO {
    private double currencyValue;
    private String monthLabel;

    /**
     * Leaves the amount at 0.0 and the label null.
     */
    public FinancialSummaryVO() {
    }

    public FinancialSummaryVO(double currencyValue, String monthLabel) {
        this.currencyValue = currencyValue;
        this.monthLabel = monthLabel;
    }

    public double getCurrencyValue() {
        return currencyValue;
    }

    public void setCurrencyValue(double currencyValue) {
        this.currencyValue = currencyValue;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public void setMonthLabel(String monthLabel) {
        this.monthLabel = monthLabel;
    }
}
