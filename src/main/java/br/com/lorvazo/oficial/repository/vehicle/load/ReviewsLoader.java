package br.com.lorvazo.oficial.repository.vehicle.load;

/**
 * This interface represents the API to load the vehicle reviews.
 */
public interface ReviewsLoader {
    /**
     * Loads the reviews of the vehicle.
     *
     * @param vehicleId           Represents the vehicle id
     * @param reviewsLoadListener The listener to be notified once the API operation finishes.
     */
    void loadReviews(int vehicleId, ReviewListener reviewsLoadListener);
}
