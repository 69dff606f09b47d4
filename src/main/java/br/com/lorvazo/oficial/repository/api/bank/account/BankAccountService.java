package br.com.lorvazo.oficial.repository.api.bank.account;

import br.com.lorvazo.oficial.repository.command.profile.bank.AddBankAccountCommand;

/**
 * Adds a bank account to the profile; the request is made by AddBankAccountCommand.
 */
public class BankAccountService extends AddBankAccountCommand {
}
