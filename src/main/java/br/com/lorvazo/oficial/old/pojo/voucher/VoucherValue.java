package br.com.lorvazo.oficial.old.pojo.voucher;

/**
 * A checked voucher: its name and the discount it gives (null when it gives none).
 */
public class VoucherValue {
    private String name;
    private Double value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
