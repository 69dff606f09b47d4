package br.com.lorvazo.oficial.main.view.bankaccount;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.repository.error.ApiError;

/**
 * Methods available for BankAccountView.
 */
public interface BankAccountView extends BaseView {
    /**
     * Empty state for a failed connection; showError covers a refused request.
     */
    void showEmpty2();
    void showError(ApiError apiError);
    void stopLoading();
}
