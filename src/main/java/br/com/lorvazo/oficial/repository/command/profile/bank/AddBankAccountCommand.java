/*
 * Sends a BankAccountVO to the ProfileEndPoint addAccount call on the primary URL. A
 * CommandCallback<Void> relays the outcome to the listener.
 */
package br.com.lorvazo.oficial.repository.command.profile.bank;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profile.BankAccountVO;

public class AddBankAccountCommand implements AddBankAccountAction {
  @Override
  public void addBankAccount(@NonNull BankAccountVO bankAccountVO, @NonNull BankAccountListener listener) {
    // Both arguments go through Validators.requireNonNull before any client is built.
    Validators.requireNonNull(bankAccountVO, "bankAccountVO");
    Validators.requireNonNull(listener, "listener");

    // This uses createForPrimaryUrl, not the authenticated factory method that the CNH upload
    // uses.
    RestClientFactory.createForPrimaryUrl(ProfileEndPoint.class)
        .addAccount(bankAccountVO, new CommandCallback<Void>(listener));
  }
}
