/*
 * Holds the profile's personal data as Gson maps it: short and full name, e-mail with its
 * confirmation flag, birth date as a string and a nested PhoneNumberVO. Fields are only stored and
 * returned, and nothing here derives one field from another.
 */
package br.com.lorvazo.oficial.vo.profileregister_new;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Personal data of the profile.
 */
public class PersonalDataVO implements Serializable {

    @SerializedName(value = "name") protected String name;
    @SerializedName(value = "fullName") protected String fullName;
    @SerializedName(value = "email") protected String email;
    /**
     * A primitive boolean, so an absent key leaves it false.
     */
    @SerializedName(value = "emailConfirmed") protected boolean emailConfirmed;
    @SerializedName(value = "birthDate") protected String birthDate;
    /**
     * Stays null when the JSON has no phoneNumber key.
     */
    @SerializedName(value = "phoneNumber") protected PhoneNumberVO phoneNumber;

    public PersonalDataVO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public PhoneNumberVO getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumberVO phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
