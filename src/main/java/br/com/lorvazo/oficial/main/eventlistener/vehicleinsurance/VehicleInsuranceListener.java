/*
 * Maps the "VEHICLE_INSURANCE_ACTIVITY" event key to VehicleInsuranceActivity, so dispatching that
 * key is meant to open the insurance screen through the ActivityEventListener base.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicleinsurance;

import br.com.lorvazo.oficial.event.listener.ActivityEventListener;
import br.com.lorvazo.oficial.main.activities.vehicleinsurance.VehicleInsuranceActivity;

public class VehicleInsuranceListener extends ActivityEventListener {

    public VehicleInsuranceListener() {
        setActivityClass(VehicleInsuranceActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_INSURANCE_ACTIVITY";
    }
}
