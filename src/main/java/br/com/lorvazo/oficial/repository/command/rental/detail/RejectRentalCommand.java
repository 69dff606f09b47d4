/*
 * Rejects a rental by id through the RentalEndPoint ownerRejectRental call and delivers the
 * returned RentalVO to the listener.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.RentalEndPoint;
import br.com.lorvazo.oficial.util.Validators;

public class RejectRentalCommand implements RejectRentalAction {

  @Override
  public void rejectRental(int id, RentalListener listener) {
    Validators.requireNonNull(listener, "detailLoadListener");

    // Only the listener is checked, and the id is sent unchanged. A new primary-URL client is
    // built on each call.
    RestClientFactory.createForPrimaryUrl(RentalEndPoint.class)
        .ownerRejectRental(id, new CommandCallback<>(listener));
  }
}
