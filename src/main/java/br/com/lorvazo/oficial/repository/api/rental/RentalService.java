package br.com.lorvazo.oficial.repository.api.rental;

import br.com.lorvazo.oficial.repository.rental.RentalLoaderImpl;

/**
 * Loads one rental by id; the request is made by RentalLoaderImpl.
 */
public class RentalService extends RentalLoaderImpl {
}
