/*
 * Cancels a rental through the RentalEndPoint userCancelRental call and delivers the resulting
 * RentalVO to the listener.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.RentalEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.dashboard.CancelRentalVO;

public class CancelRentalCommand implements CancelRentalAction {
  @Override
  public void cancelRental(int id, String reason, RentalListener listener) {
    Validators.requireNonNull(listener, "detailLoadListener");

    // The id is sent twice, as a call argument and inside the CancelRentalVO body with the reason.
    // The reason itself is not checked here.
    RestClientFactory.createForPrimaryUrl(RentalEndPoint.class)
        .userCancelRental(id, new CancelRentalVO(id, reason), new CommandCallback<>(listener));
  }
}
