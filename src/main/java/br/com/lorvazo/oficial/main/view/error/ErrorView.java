/*
 * A view that can show an exception and later clear it.
 */
package br.com.lorvazo.oficial.main.view.error;

import br.com.lorvazo.oficial.main.view.BaseView;

/**
 * Methods available for ErrorView.
 */
public interface ErrorView extends BaseView {
    void showError(Exception ex);
    void clearError();
}
