package br.com.lorvazo.oficial.main.eventlistener;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;

/**
 * Opens the vehicle list for the VEHICLE_LIST_ACTIVITY key (sent by the drawer's search entry and
 * by the rental request confirmation).
 */
public class VehicleListEventListener extends AbstractEventListener {

    public VehicleListEventListener() {
        setActivityClass(VehicleListActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_LIST_ACTIVITY";
    }
}
