/*
 * Ties VEHICLE_FEATURES_ACTIVITY to VehicleFeaturesActivity, on the ActivityEventListener base
 * shared with the address listener rather than AbstractEventListener.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehiclefeature;

import br.com.lorvazo.oficial.event.listener.ActivityEventListener;
import br.com.lorvazo.oficial.main.activities.vehiclefeature.VehicleFeaturesActivity;

public class VehicleFeaturesEventListener extends ActivityEventListener {

    public VehicleFeaturesEventListener() {
        setActivityClass(VehicleFeaturesActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_FEATURES_ACTIVITY";
    }
}
