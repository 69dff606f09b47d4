package br.com.lorvazo.oficial.repository.api.status.rental;

import br.com.lorvazo.oficial.repository.command.rental.detail.RejectRentalCommand;

/**
 * Rejects a rental; the request is made by RejectRentalCommand.
 */
public class RejectRentalService extends RejectRentalCommand {
}
