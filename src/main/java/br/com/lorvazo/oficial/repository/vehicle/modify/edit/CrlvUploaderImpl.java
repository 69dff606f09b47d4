/*
 * Uploads a vehicle's crlv picture. The file is converted to a typed image and sent with a
 * CommandCallback, which reports a Void result to the UploadListener.
 */
package br.com.lorvazo.oficial.repository.vehicle.modify.edit;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;

import java.io.File;

/**
 * This class represents the implementation of the {@link CrlvUploader} interface.
 */
public class CrlvUploaderImpl implements CrlvUploader {

    @Override
    public void uploadCrlv(int vehicleId, @NonNull File file, @NonNull UploadListener listener) {
        Validators.requireNonNull(file, "file");
        Validators.requireNonNull(listener, "listener");
        // Unlike the loaders, this uses the authenticated factory method, so the upload goes
        // through the authenticated primary-URL client.
        VehiclesEndPoint endPoint = RestClientFactory.createAuthenticatedForPrimaryUrl(VehiclesEndPoint.class);
        endPoint.uploadCRLVPicture(vehicleId, RestClientFactory.toTypedImage(file), new CommandCallback<Void>(listener));
    }
}
