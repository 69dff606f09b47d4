package br.com.lorvazo.oficial.repository.api.status.rental;

import br.com.lorvazo.oficial.repository.command.rental.detail.AcceptRentalCommand;

/**
 * Accepts a rental; the request is made by AcceptRentalCommand.
 */
public class AcceptRentalService extends AcceptRentalCommand {
}
