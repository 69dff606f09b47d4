package br.com.lorvazo.oficial.domain.rental.permission;

import br.com.lorvazo.oficial.domain.dashboard.rental.RentalActions;

/**
 * What the current user may do with one rental: accept it (owner) or cancel it.
 */
public interface RentalPermissions extends RentalActions {
}
