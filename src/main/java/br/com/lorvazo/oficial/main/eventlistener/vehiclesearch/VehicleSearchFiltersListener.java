package br.com.lorvazo.oficial.main.eventlistener.vehiclesearch;

import br.com.lorvazo.oficial.event.listener.ActivityEventListener;
import br.com.lorvazo.oficial.main.activities.vehiclesearch.VehicleSearchFiltersActivity;

/**
 * Routes the search filters event to VehicleSearchFiltersActivity; the key string must match the
 * sender's exactly.
 */
public class VehicleSearchFiltersListener extends ActivityEventListener {

    public VehicleSearchFiltersListener() {
        setActivityClass(VehicleSearchFiltersActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_SEARCH_FILTERS_ACTIVITY";
    }
}
