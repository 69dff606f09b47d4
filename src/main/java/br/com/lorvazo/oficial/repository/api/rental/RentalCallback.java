package br.com.lorvazo.oficial.repository.api.rental;

import br.com.lorvazo.oficial.repository.rental.RentalListener;

/**
 * Outcome of loading one rental.
 */
public interface RentalCallback extends RentalListener {
}
