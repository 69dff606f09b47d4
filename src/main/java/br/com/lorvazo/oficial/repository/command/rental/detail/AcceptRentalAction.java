/*
 * Contract for accepting the rental with the given id and reporting to a RentalListener.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

public interface AcceptRentalAction {
  void acceptRental(int id, RentalListener listener);
}
