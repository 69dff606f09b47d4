/*
 * Serializable holder for card entry fields, all kept as text and set one by one through setters.
 */
package br.com.lorvazo.oficial.old.pojo.profile;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the field list alters the computed one and
 * breaks reading earlier serialized copies.
 */
public class CreditCardRegister implements Serializable{

    //region Pojo - Attributes
    private String number;
    /**
     * Month and year are Strings, so a value entered with a leading zero keeps it; no range or
     * format check happens on set.
     */
    private String monthExpire;
    private String yearExpire;
    private String securityCode;
    private String name;
    //endregion

    //region Pojo - Getters / Setters
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMonthExpire() {
        return monthExpire;
    }

    public void setMonthExpire(String monthExpire) {
        this.monthExpire = monthExpire;
    }

    public String getYearExpire() {
        return yearExpire;
    }

    public void setYearExpire(String yearExpire) {
        this.yearExpire = yearExpire;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    //endregion
}
