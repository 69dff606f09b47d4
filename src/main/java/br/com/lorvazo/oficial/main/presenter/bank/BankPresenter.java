package br.com.lorvazo.oficial.main.presenter.bank;

import br.com.lorvazo.oficial.repository.command.CommandListener;

/**
 * Bank step of the vehicle registration: its listener hears the account save and learns when the
 * owner has no bank to choose.
 */
public interface BankPresenter {

    interface NoBankListener extends CommandListener<Void> {
        void showNoBank();
    }
}
