/*
 * Uploads a vehicle picture as a multipart POST, with the vehicle id placed into the path and the
 * file sent in the "sendFile" part.
 */
package br.com.lorvazo.oficial.main.endpoints;

import retrofit.Callback;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public interface FileUploadService {
    @Multipart
    @POST("/me/vehicle/{id}/uploadPicture")
    void upload(@Path("id") int id,
                @Part("sendFile") TypedFile file,
                Callback<String> callback);
}
