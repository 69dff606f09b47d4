/*
 * A plain mutable holder for a user id, access token, token type and expiry, all kept as strings.
 * Every field is null until set, and CredentialsStore copies it to and from preferences one key at
 * a time.
 */
package br.com.lorvazo.oficial.credentials;

public class Credentials {
    private String userId;
    private String token;
    private String expireDate;
    private String tokenType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
