package br.com.lorvazo.oficial.vo.profile.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the Facebook login: the Facebook access token.
 */
public class FacebookAuthVO implements Serializable {

    @SerializedName(value = "token") protected String token;

    public FacebookAuthVO() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
