package br.com.lorvazo.oficial.main.view.rental;

import br.com.lorvazo.oficial.repository.error.ApiError;

/**
 * Rental detail screen: the rental callbacks plus the service error display.
 */
public interface RentalDetailView extends RentalView {

    void showError(ApiError apiError);
}
