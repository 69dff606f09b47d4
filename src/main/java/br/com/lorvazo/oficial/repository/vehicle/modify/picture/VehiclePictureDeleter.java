package br.com.lorvazo.oficial.repository.vehicle.modify.picture;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.vo.vehicle.PictureIdVO;

/**
 * This interface represents the API to delete a picture from the vehicle.
 */
public interface VehiclePictureDeleter {
    /**
     * The outcome, including the String result, is delivered only through the listener.
     */
    void deletePicture(int vehicleId, @NonNull PictureIdVO pictureId, @NonNull PictureDeleteListener pictureDeleteListener);
}
