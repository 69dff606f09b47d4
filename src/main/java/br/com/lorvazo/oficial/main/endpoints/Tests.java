/*
 * GET endpoints on the /test path for fetching a token and for setup and dispose; each reply
 * arrives as a plain String.
 */
package br.com.lorvazo.oficial.main.endpoints;

import retrofit.Callback;
import retrofit.http.GET;

public interface Tests {

    @GET("/test/token")
    public void getToken(Callback<String> returned);

    @GET("/test/setup")
    public void setup(final Callback<String> cb);

    @GET("/test/dispose")
    public void dispose(final Callback<String> cb);
}
