/*
 * Reports whether a rental may currently be accepted or cancelled.
 */
package br.com.lorvazo.oficial.domain.dashboard.rental;

public interface RentalActions {

    boolean canAccept();
    
    boolean canCancel();
    
}
