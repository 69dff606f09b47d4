/*
 * Uploads one file as multipart form data for an advert through the Retrofit FileUploadService and
 * shows an application-wide progress message. The result is reported by calling
 * listener.onUploadComplete with this instance. The listener then reads isUploaded and
 * getFileName, which are overwritten on each call, so an instance should run one upload at a time.
 */
package br.com.lorvazo.oficial.old.network;

import android.app.ProgressDialog;
import android.content.Context;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.endpoints.FileUploadService;
import br.com.lorvazo.oficial.old.activity.UploadListener;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;

import java.io.File;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class FileUploader {

  private Context context;
  public UploadListener listener;
  private ProgressDialog progressDialog;
  /**
   * Lets the anonymous callback pass the outer instance to the listener.
   */
  public FileUploader self;
  protected RestAdapter restAdapter;
  private boolean uploaded = false;
  private String fileName;

  public FileUploader(Context context, UploadListener listener) {
    this.context = context;
    this.listener = listener;

    progressDialog =
        new ProgressDialog(LorvazoApplication.getInstance().getApplicationContext());

    self = this;

    // Getting the adapter also makes RestClientFactory re-read the stored token into its
    // authorization field.
    restAdapter = LorvazoApplication.getInstance().getRestClientFactory().getRestAdapter();
  }

  public void upload(final String advertId, File file) {


    String path = file.getAbsolutePath();
    fileName = file.getName();
    LorvazoApplication.getInstance().showProgressWithMessage(
        context, context.getString(R.string.publica_anuncio)
    );

    FileUploadService service = restAdapter.create(FileUploadService.class);
    File imageFile = new File(path);
    // advertId must be a decimal integer string; otherwise NumberFormatException is thrown from
    // upload() after the progress message is already shown.
    Integer id = Integer.parseInt(advertId);
    String mimeType = "multipart/form-data";
    TypedFile typedFile = new TypedFile(mimeType, imageFile);

    service.upload(id, typedFile, new Callback() {

      @Override
      public void failure(RetrofitError retrofitError) {

        retrofitError.printStackTrace();
        // Failure and success call the same listener method; only the uploaded flag tells them
        // apart.
        uploaded = false;
        listener.onUploadComplete(self);
      }

      @Override
      public void success(Object o, Response response) {
        // The cast assumes the service returns a String body; any other type throws
        // ClassCastException.
        handleSuccess((String) o, response);
      }

      public void handleSuccess(String data, Response response) {
        uploaded = true;
        listener.onUploadComplete(self);
      }
    }
    );
  }

  public String getFileName() {
    return fileName;
  }

  public boolean isUploaded() {
    return uploaded;
  }

}
