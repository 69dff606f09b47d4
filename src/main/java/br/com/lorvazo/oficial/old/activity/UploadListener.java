/*
 * Callback that receives the FileUploader once an upload has a result.
 */
package br.com.lorvazo.oficial.old.activity;

import br.com.lorvazo.oficial.old.network.FileUploader;

public interface UploadListener {
    void onUploadComplete(FileUploader fileUploader);
}
