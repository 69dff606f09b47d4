package br.com.lorvazo.oficial.vo.profile.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Authorization code of an OAuth login and the redirect URI it was issued for.
 */
public class CodeVO implements Serializable {

    @SerializedName(value = "code") protected String code;
    @SerializedName(value = "redirectUri") protected String redirectUri;

    public CodeVO() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

}
