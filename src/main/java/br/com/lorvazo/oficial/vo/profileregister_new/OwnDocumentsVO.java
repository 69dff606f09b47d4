/*
 * Holds the profile's document data as Gson maps it: a CPF string, a number string and a nested
 * IdentityVO for the passport, reused from the vehicle detail package.
 */
package br.com.lorvazo.oficial.vo.profileregister_new;

import br.com.lorvazo.oficial.vo.vehicledetail.IdentityVO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Documents of the profile: CPF, or the passport (number sent when a passport is registered).
 */
public class OwnDocumentsVO implements Serializable {

    @SerializedName(value = "cpf") protected String cpf;
    @SerializedName(value = "number") protected String number;
    @SerializedName(value = "passport") protected IdentityVO passport;

    public OwnDocumentsVO() {
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public IdentityVO getPassport() {
        return passport;
    }

    public void setPassport(IdentityVO passport) {
        this.passport = passport;
    }

}
