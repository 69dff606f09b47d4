/*
 * Implements VehicleSearch by POSTing the parameters to the primary API's vehicle search endpoint.
 */
package br.com.lorvazo.oficial.repository.vehicle.search;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.SearchVehicleParamVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import java.util.ArrayList;

public class VehicleSearchRepository implements VehicleSearch {

    @Override
    public void search(@NonNull SearchVehicleParamVO searchVehicleParamVO, @NonNull CommandListener<ArrayList<VehicleVO>> vehicleLoadListener) {
        Validators.requireNonNull(searchVehicleParamVO, "searchVehicleVO");
        Validators.requireNonNull(vehicleLoadListener, "vehicleLoadListener");

        // Builds a new client with the device interceptor for each search, and wraps the listener
        // in CommandCallback, which is passed as the Retrofit Callback.
        RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class)
            .search(searchVehicleParamVO, new CommandCallback<ArrayList<VehicleVO>>(vehicleLoadListener));
    }

}
