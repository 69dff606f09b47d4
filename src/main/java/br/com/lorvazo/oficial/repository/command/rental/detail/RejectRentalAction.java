/*
 * Contract for rejecting the rental with the given id and reporting to a RentalListener.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

public interface RejectRentalAction {
  void rejectRental(int id, RentalListener listener);
}
