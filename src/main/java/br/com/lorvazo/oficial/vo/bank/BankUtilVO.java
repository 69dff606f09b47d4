package br.com.lorvazo.oficial.vo.bank;

import java.io.Serializable;

/**
 * A bank of the fixed bank list: its compensation code and name.
 */
public class BankUtilVO implements Serializable {

    protected String code;
    protected String name;

    public BankUtilVO() {
    }

    public BankUtilVO(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
