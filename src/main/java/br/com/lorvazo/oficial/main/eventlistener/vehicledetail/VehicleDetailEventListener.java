/*
 * Ties VEHICLE_DETAIL_ACTIVITY to VehicleDetailActivity through the plain base listener, with no
 * registration check of its own.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicledetail;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivity;

public class VehicleDetailEventListener extends AbstractEventListener {

    public VehicleDetailEventListener() {
        setActivityClass(VehicleDetailActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_DETAIL_ACTIVITY";
    }
}
