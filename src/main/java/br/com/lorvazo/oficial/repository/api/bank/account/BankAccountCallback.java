package br.com.lorvazo.oficial.repository.api.bank.account;

import br.com.lorvazo.oficial.repository.command.profile.bank.BankAccountListener;

/**
 * Outcome of adding a bank account (no body on success).
 */
public interface BankAccountCallback extends BankAccountListener {
}
