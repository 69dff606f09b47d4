/*
 * Contract for starting a load of a vehicle's reviews by id.
 */
package br.com.lorvazo.oficial.main.vehicledetail.presenter;

import android.content.Context;

public interface VehicleReviewsRequester {

    void load(Context context, int id);
}
