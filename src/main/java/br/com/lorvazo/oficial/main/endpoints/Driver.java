/*
 * Retrofit endpoints that create and update the driver data in the profile; each posts a body and
 * returns a DriverReturn to the callback.
 */
package br.com.lorvazo.oficial.main.endpoints;

import br.com.lorvazo.oficial.old.pojo.register.DriverData;
import br.com.lorvazo.oficial.old.pojo.register.DriverReturn;
import br.com.lorvazo.oficial.old.pojo.register.DriverUpdate;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface Driver {

    @POST("/me/profile/driver/create")
    void create(@Body DriverData phone, Callback<DriverReturn> cb);

    @POST("/me/profile/driver/update")
    void update(@Body DriverUpdate data, Callback<DriverReturn> cb);

}
