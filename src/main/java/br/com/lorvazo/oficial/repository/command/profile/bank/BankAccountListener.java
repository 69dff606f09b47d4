/*
 * CommandListener whose success value is Void, so a success call signals only that the request
 * completed.
 */
package br.com.lorvazo.oficial.repository.command.profile.bank;

import br.com.lorvazo.oficial.repository.command.CommandListener;

public interface BankAccountListener extends CommandListener<Void> {
}
