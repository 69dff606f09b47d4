/*
 * Uploads a CNH image file through the ProfileEndPoint uploadCNHPicture call.
 */
package br.com.lorvazo.oficial.repository.command.profile.cnh;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;

import java.io.File;

public class CnhUploadCommand implements CnhUploadAction {
  @Override
  public void uploadCnh(@NonNull File file, @NonNull CnhUploadListener listener) {
    Validators.requireNonNull(file, "file");
    Validators.requireNonNull(listener, "listener");

    // This command builds its client with createAuthenticatedForPrimaryUrl. The file is wrapped by
    // RestClientFactory.toTypedImage before it is sent, and the outcome reaches the listener
    // through a CommandCallback<Void>.
    RestClientFactory.createAuthenticatedForPrimaryUrl(ProfileEndPoint.class)
        .uploadCNHPicture(
            RestClientFactory.toTypedImage(file),
            new CommandCallback<Void>(listener));
  }
}
