/*
 * CommandListener with a Void success value, signalling only that the upload completed.
 */
package br.com.lorvazo.oficial.repository.command.profile.cnh;

import br.com.lorvazo.oficial.repository.command.CommandListener;

public interface CnhUploadListener extends CommandListener<Void> {
}
