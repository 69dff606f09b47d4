/*
 * Contract for saving a bank account from a chosen bank, an account number and a branch, all
 * passed as non-null.
 */
package br.com.lorvazo.oficial.main.bankaccount;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.vo.bank.BankUtilVO;

public interface BankAccountListener {
  void saveAccount(@NonNull Context context, @NonNull BankUtilVO bankUtilVO,
                   @NonNull String accountNumber, @NonNull String branch);
}
