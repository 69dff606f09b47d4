/*
 * Exchanges a token for an Auth by posting a form-encoded body with token, grant_type and
 * redirect_url fields; the result arrives asynchronously in the callback.
 */
package br.com.lorvazo.oficial.main.endpoints;

import br.com.lorvazo.oficial.old.vo.Auth;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface LoginServer {

    @FormUrlEncoded
    @POST("/login/token")
    public void loginToken(@Field("token") String token,
                            @Field("grant_type") String grant_type,
                            @Field("redirect_url") String redirect_url,
                            Callback<Auth> auth);

}
