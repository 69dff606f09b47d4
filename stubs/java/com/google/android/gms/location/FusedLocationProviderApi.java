// Stand-in for Play services' fused location API (play-services-location), see LocationServices.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    /** The newest location any of the phone's providers last knew, or null when none has one. */
    Location getLastLocation(GoogleApiClient client);
}
