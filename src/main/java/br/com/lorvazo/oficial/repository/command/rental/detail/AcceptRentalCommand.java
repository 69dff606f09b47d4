/*
 * Accepts a rental by id through the RentalEndPoint acceptRental call and delivers the returned
 * RentalVO to the listener.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.RentalEndPoint;
import br.com.lorvazo.oficial.util.Validators;

public class AcceptRentalCommand implements AcceptRentalAction {
  @Override
  public void acceptRental(int id, RentalListener listener) {
    // Only the listener is checked. The id is passed on unchanged, so a zero or negative id still
    // reaches the endpoint.
    Validators.requireNonNull(listener, "detailLoadListener");

    RestClientFactory.createForPrimaryUrl(RentalEndPoint.class)
        .acceptRental(id, new CommandCallback<>(listener));
  }
}
