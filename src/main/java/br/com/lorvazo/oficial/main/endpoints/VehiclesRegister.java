/*
 * Registers a vehicle and edits its description. add posts an AddVehicle and answers with a
 * VehicleRegister, while editDescription puts the vehicle id into the path.
 */
package br.com.lorvazo.oficial.main.endpoints;

import br.com.lorvazo.oficial.old.pojo.vehicleregister.EditDescription;
import br.com.lorvazo.oficial.old.pojo.vehicleregister.Return;
import br.com.lorvazo.oficial.old.pojo.vehicleregister.VehicleRegister;
import br.com.lorvazo.oficial.old.pojo.vehicles.AddVehicle;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface VehiclesRegister {

    @POST("/me/vehicle/add")
    void add(@Body AddVehicle priceVehicle, Callback<VehicleRegister> data);

    /**
     * Replies with a Return rather than a VehicleRegister.
     */
    @POST("/me/vehicle/{id}/editDescription")
    void editDescription(@Path("id") int id, @Body EditDescription editDescription, Callback<Return> data);


}
