/*
 * Contract for submitting a BankAccountVO and reporting the outcome to a BankAccountListener.
 */
package br.com.lorvazo.oficial.repository.command.profile.bank;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.vo.profile.BankAccountVO;

public interface AddBankAccountAction {
  void addBankAccount(@NonNull BankAccountVO bankAccountVO, @NonNull BankAccountListener listener);
}
