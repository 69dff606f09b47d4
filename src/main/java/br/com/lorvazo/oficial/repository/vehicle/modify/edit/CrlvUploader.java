package br.com.lorvazo.oficial.repository.vehicle.modify.edit;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * This interface represents the API to upload the crlv picture of the vehicle.
 */
public interface CrlvUploader {
    /**
     * Uploads the crlv picture.
     *
     * @param vehicleId Represents the id of the vehicle
     * @param file      The crlv picture file
     * @param listener  The listener to be notified once the upload finishes.
     */
    void uploadCrlv(int vehicleId, @NonNull File file, @NonNull UploadListener listener);
}
