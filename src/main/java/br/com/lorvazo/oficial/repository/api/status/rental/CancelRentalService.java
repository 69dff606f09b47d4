package br.com.lorvazo.oficial.repository.api.status.rental;

import br.com.lorvazo.oficial.repository.command.rental.detail.CancelRentalCommand;

/**
 * Cancels a rental; the request is made by CancelRentalCommand.
 */
public class CancelRentalService extends CancelRentalCommand {
}
