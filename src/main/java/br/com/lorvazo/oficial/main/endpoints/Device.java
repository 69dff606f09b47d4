/*
 * Declares the Retrofit endpoints for the profile's phone and device. Each call is posted
 * asynchronously, and its parsed reply is delivered to the given callback.
 */
package br.com.lorvazo.oficial.main.endpoints;

import br.com.lorvazo.oficial.old.pojo.device.DeviceCode;
import br.com.lorvazo.oficial.old.pojo.device.DevicePars;
import br.com.lorvazo.oficial.old.pojo.device.DeviceReturn;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface Device {

    @POST("/me/profile/phone/edit")
    void edit(@Body PhoneNumberVO phone, Callback<DeviceReturn> cb);

    @POST("/me/profile/device/add")
    void add(@Body DevicePars phone, Callback<DeviceReturn> cb);

    @POST("/me/profile/phone/confirm")
    void confirm(@Body DeviceCode deviceCode, Callback<DeviceReturn> cb);

    /**
     * Posts to the same path as confirm, but hands the reply body back as a String instead of a
     * DeviceReturn.
     */
    @POST("/me/profile/phone/confirm")
    void confirmStr(@Body DeviceCode deviceCode, Callback<String> cb);

    @POST("/me/profile/phone/delete")
    void delete(Callback<String> cb);

    @POST("/me/profile/phone/sendCode")
    void sendCode(Callback<String> cb);

}
