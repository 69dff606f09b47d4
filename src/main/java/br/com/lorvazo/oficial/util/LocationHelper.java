/*
 * Gets the device's last known location through Google Play Services and reports it to a
 * LocationCallback. connect stores the callback and builds a GoogleApiClient with this object as
 * its connection and failure listener. It then either reports failure at once, when the GPS
 * provider is off, or starts the asynchronous connection. onConnected or onConnectionFailed later
 * delivers the outcome, and disconnect ends the connection; before any connect call, disconnect
 * does nothing.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient apiClient;
    private LocationCallback listener;

    /**
     * Connect to the Play Services API, or report a failure if GPS is disabled
     */
    public synchronized void connect(Context context, LocationCallback listener) {

        // Each call replaces the stored callback and client, so only the latest caller hears
        // results.
        this.listener = listener;

        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS off, the client is built but never connected, and the failure is delivered
        // synchronously, before connect returns.
        if (!enabled) {

            if (this.listener != null) {
                this.listener.onLocationFailed(null);
            }

        } else {
            apiClient.connect();
        }
    }

    /**
     * Disconnect from the Play Services API
     */
    public void disconnect() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // When no last-known location is cached, the failure is reported with a null result.
        Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        // getLastLocation returns a cached fix and does not request a new one, so it can be null,
        // and that case is reported as a failure.
        if (location == null) {
            if (this.listener != null) {
                this.listener.onLocationFailed(null);
            }
            return;
        }

        if (this.listener != null) {
            this.listener.onLocationReceived(location);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        //Do nothing
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (this.listener != null) {
            this.listener.onLocationFailed(connectionResult);
        }
    }

    /**
     * onLocationFailed receives null both when GPS is off and when no last location exists. A
     * non-null ConnectionResult means the Play Services connection itself failed.
     */
    public static interface LocationCallback {
        void onLocationReceived(Location location);
        void onLocationFailed(ConnectionResult connectionResult);
    }
}
