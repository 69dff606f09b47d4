package br.com.lorvazo.oficial.main.eventlistener.vehiclesearch;

import br.com.lorvazo.oficial.event.listener.ActivityEventListener;
import br.com.lorvazo.oficial.main.activities.vehiclesearch.VehicleSearchFlagsActivity;

/**
 * Routes the search flags event to VehicleSearchFlagsActivity; the key string must match the
 * sender's exactly.
 */
public class VehicleSearchFlagsListener extends ActivityEventListener {

    public VehicleSearchFlagsListener() {
        setActivityClass(VehicleSearchFlagsActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_SEARCH_FLAGS_ACTIVITY";
    }
}
