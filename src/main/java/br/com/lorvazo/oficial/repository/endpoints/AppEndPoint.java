/*
 * A Retrofit 1 interface with two asynchronous calls: one fetches the minimal supported mobile
 * version, and one PUTs the location, whose success carries no body.
 */
package br.com.lorvazo.oficial.repository.endpoints;

import br.com.lorvazo.oficial.vo.AppVersionVO;
import br.com.lorvazo.oficial.vo.vehicle.LocationVO;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;

public interface AppEndPoint {

    @GET("/versions/mobile/minimal")
    void getMinimalVersion(Callback<AppVersionVO> callback);

    @PUT("/me/location")
    void sendLocationUpdate(@Body LocationVO locationVO, Callback<Void> callback);

}
