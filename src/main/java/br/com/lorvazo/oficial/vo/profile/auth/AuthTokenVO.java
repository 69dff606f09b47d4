/*
 * Holds a login session token and its expiry, which Gson maps from the keys "token" and
 * "expireDate"; the expiry stays an unparsed string, so any check of it is left to the caller.
 */
package br.com.lorvazo.oficial.vo.profile.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Session token returned by a login, with its expiry date.
 */
public class AuthTokenVO implements Serializable {

    @SerializedName(value = "token") protected String token;
    @SerializedName(value = "expireDate") protected String expireDate;

    public AuthTokenVO() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

}
