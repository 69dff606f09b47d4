/*
 * Contract for starting a load of one vehicle's detail by its id.
 */
package br.com.lorvazo.oficial.main.vehicledetail.presenter;

import android.content.Context;

public interface VehicleDetailRequester {

    void load(Context context, int vehicleId);
}
