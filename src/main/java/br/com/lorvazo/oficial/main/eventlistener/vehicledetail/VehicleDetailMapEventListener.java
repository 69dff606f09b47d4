/*
 * Ties VEHICLE_DETAIL_MAP_ACTIVITY to VehicleDetailMapActivity through the plain base listener,
 * with no registration check of its own.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicledetail;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailMapActivity;

public class VehicleDetailMapEventListener extends AbstractEventListener {

    public VehicleDetailMapEventListener() {
        setActivityClass(VehicleDetailMapActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_DETAIL_MAP_ACTIVITY";
    }
}
