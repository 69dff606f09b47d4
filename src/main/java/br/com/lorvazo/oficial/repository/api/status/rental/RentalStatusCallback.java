package br.com.lorvazo.oficial.repository.api.status.rental;

import br.com.lorvazo.oficial.repository.command.rental.detail.RentalListener;

/**
 * Outcome of a rental state change (accept, reject, cancel): the updated rental.
 */
public interface RentalStatusCallback extends RentalListener {
}
