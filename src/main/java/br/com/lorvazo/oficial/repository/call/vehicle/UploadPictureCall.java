package br.com.lorvazo.oficial.repository.call.vehicle;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.call.ApiCall;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

import java.io.File;
import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

/**
 * Synchronous call to upload a picture to a vehicle.
 */
public class UploadPictureCall implements ApiCall<PictureVO> {

    /**
     * The file is also held strongly, so it stays available until the upload runs.
     * vehicleId is stored as given and is never checked.
     */
    private WeakReference<File> pictureFile;
    private File retainedPictureFile;
    private int vehicleId;

    /**
     * Unique constructor.
     *
     * @param vehicleId   Represents the id of the vehicle.
     * @param pictureFile Represents the picture file.
     */
    public UploadPictureCall(int vehicleId, @NonNull File pictureFile) {
        Validators.requireNonNull(pictureFile, "file");
        this.vehicleId = vehicleId;
        this.pictureFile = new WeakReference<>(pictureFile);
        this.retainedPictureFile = pictureFile;
    }

    /**
     * Synchronous; it blocks the calling thread, and a RetrofitError reaches the caller.
     */
    @Override
    public PictureVO execute() throws RetrofitError {
        return uploadPicture();
    }

    /**
     * Unlike the create and edit calls, the upload uses the authenticated client.
     */
    public PictureVO uploadPicture() {
        VehiclesEndPoint endPoint = RestClientFactory.createAuthenticatedForPrimaryUrl(VehiclesEndPoint.class);
        // The file is wrapped as a typed image so it can be sent as the multipart body.
        TypedFile typedFile = RestClientFactory.toTypedImage(retainedPictureFile);
        return endPoint.synchronousUploadVehiclePicture(vehicleId, typedFile);
    }
}
