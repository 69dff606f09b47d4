package br.com.lorvazo.oficial.domain.location;

import android.content.Context;
import android.support.v7.app.d_2;

/**
 * Location permission, supported-city check and current address lookup.
 */
public interface LocationProvider {

    boolean hasLocationPermission(d_2 activity);

    boolean isInSupportedCity(Context context, double lat, double lon);

    String getAddress();

    void updateAddress(Context context, double lat, double lon);
}
