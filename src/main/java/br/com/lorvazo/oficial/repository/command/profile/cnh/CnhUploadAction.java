/*
 * Contract for uploading a CNH picture file and reporting the outcome to a CnhUploadListener.
 */
package br.com.lorvazo.oficial.repository.command.profile.cnh;

import android.support.annotation.NonNull;

import java.io.File;

public interface CnhUploadAction {
  void uploadCnh(@NonNull File file, @NonNull CnhUploadListener listener);
}
