/*
 * Checks location permission, tests coordinates against supported cities and keeps the last
 * reverse-geocoded address for reading later.
 */
package br.com.lorvazo.oficial.domain.location;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

public interface LocationProvider {

    boolean hasLocationPermission(AppCompatActivity activity);

    boolean isInSupportedCity(Context context, double lat, double lon);

    String getAddress();

    void updateAddress(Context context, double lat, double lon);
}
