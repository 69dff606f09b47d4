/*
 * Maps the "VEHICLE_REGISTER_ANNOUNCEMENT_ACTIVITY" event key to
 * VehicleRegisterAnnouncementActivity. It extends AbstractEventListener, not
 * ActivityEventListener, so any handling comes from that base class.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicleregister;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterAnnouncementActivity;

public class VehicleRegisterAnnouncementListener extends AbstractEventListener {

    public VehicleRegisterAnnouncementListener() {
        setActivityClass(VehicleRegisterAnnouncementActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_REGISTER_ANNOUNCEMENT_ACTIVITY";
    }
}
