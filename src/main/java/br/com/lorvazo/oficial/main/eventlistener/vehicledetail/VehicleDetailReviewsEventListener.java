/*
 * Ties VEHICLE_DETAIL_REVIEWS_ACTIVITY to VehicleDetailReviewsActivity through the plain base
 * listener, with no registration check of its own.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicledetail;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailReviewsActivity;

public class VehicleDetailReviewsEventListener extends AbstractEventListener {

    public VehicleDetailReviewsEventListener() {
        setActivityClass(VehicleDetailReviewsActivity.class);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_DETAIL_REVIEWS_ACTIVITY";
    }
}
