/*
 * Contract for cancelling a rental by id with a reason and reporting to a RentalListener.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

public interface CancelRentalAction {
  void cancelRental(int id, String reason, RentalListener listener);
}
