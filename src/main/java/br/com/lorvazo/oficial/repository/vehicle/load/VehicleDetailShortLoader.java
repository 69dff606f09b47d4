package br.com.lorvazo.oficial.repository.vehicle.load;

/**
 * This interface represents the API to load the vehicle short detail.
 */
public interface VehicleDetailShortLoader {

    /**
     * Loads the vehicle short detail.
     *
     * @param vehicleId      Represents the vehicle id
     * @param loadListener   The listener to be notified once the API operation finishes.
     */
    void loadDetailShort(int vehicleId, VehicleDetailShortListener loadListener);
}
