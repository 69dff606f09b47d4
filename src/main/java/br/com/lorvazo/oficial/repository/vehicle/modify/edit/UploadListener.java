package br.com.lorvazo.oficial.repository.vehicle.modify.edit;

import br.com.lorvazo.oficial.repository.command.CommandListener;

/**
 * This interface represents the listener to be invoked once the {@link CrlvUploader}
 * finishes its execution.
 */
public interface UploadListener extends CommandListener<Void> {
}
