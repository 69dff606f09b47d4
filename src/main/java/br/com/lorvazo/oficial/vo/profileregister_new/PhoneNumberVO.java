/*
 * Holds one phone number split into country code, area code and number, together with the
 * confirmation code and the verified flag, which Gson maps from matching keys.
 */
package br.com.lorvazo.oficial.vo.profileregister_new;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A phone number: country and area codes, the number, the SMS code sent to confirm it and whether
 * it is verified.
 */
public class PhoneNumberVO implements Serializable {

    /**
     * Both codes are ints, so leading zeros are dropped: an area code typed as "011" is stored and
     * returned as 11.
     */
    @SerializedName(value = "countryCode") protected int countryCode;
    @SerializedName(value = "areaCode") protected int areaCode;
    /**
     * The number itself is a string, so its leading zeros and any formatting are kept.
     */
    @SerializedName(value = "number") protected String number;
    @SerializedName(value = "code") protected String code;
    @SerializedName(value = "verified") protected boolean verified;

    public PhoneNumberVO() {
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

}
