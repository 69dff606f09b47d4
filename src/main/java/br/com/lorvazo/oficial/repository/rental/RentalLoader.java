package br.com.lorvazo.oficial.repository.rental;

/**
 * The interface represents the API call for the current rental load.
 */
public interface RentalLoader {
    /**
     * The outcome is reported only through the listener.
     */
    void loadRental(String rentalId, RentalListener listener);
}
