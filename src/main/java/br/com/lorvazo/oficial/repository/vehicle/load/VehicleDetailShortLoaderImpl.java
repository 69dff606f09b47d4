/*
 * Loads the short detail of one vehicle. The listener is validated first, then a client for the
 * primary URL is built, and the request is sent with a CommandCallback that carries the outcome
 * back to that listener.
 */
package br.com.lorvazo.oficial.repository.vehicle.load;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

/**
 * This class represents the implementation of the {@link VehicleDetailShortLoader}
 * interface.
 */
public class VehicleDetailShortLoaderImpl implements VehicleDetailShortLoader {

    @Override
    public void loadDetailShort(@NonNull int vehicleId, @NonNull VehicleDetailShortListener loadListener) {
        Validators.requireNonNull(loadListener, "vehicleLoadListener");
        VehiclesEndPoint endPoint = RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class);
        // A new endpoint client is created on every call, and nothing is kept between loads.
        endPoint.vehicleDetailShort(vehicleId, new CommandCallback<VehicleDetailShortVO>(loadListener));
    }
}
