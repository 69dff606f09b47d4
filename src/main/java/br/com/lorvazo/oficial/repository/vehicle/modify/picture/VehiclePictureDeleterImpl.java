/*
 * Deletes one picture from a vehicle. The picture id object and the listener are validated, then
 * the request goes to the primary-URL endpoint with a CommandCallback that delivers a String
 * result to the listener.
 */
package br.com.lorvazo.oficial.repository.vehicle.modify.picture;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicle.PictureIdVO;

/**
 * Implementation of the {@link VehiclePictureDeleter} interface.
 */
public class VehiclePictureDeleterImpl implements VehiclePictureDeleter {

    @Override
    public void deletePicture(int vehicleId, @NonNull PictureIdVO pictureId, @NonNull PictureDeleteListener pictureDeleteListener) {
        Validators.requireNonNull(pictureId, "pictureId");
        Validators.requireNonNull(pictureDeleteListener, "pictureDeleteListener");
        VehiclesEndPoint endPoint = RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class);
        // vehicleId is not checked, so any int, including zero or a negative value, is forwarded
        // to the endpoint.
        endPoint.deleteVehiclePicture(vehicleId, pictureId, new CommandCallback<String>(pictureDeleteListener));
    }
}
