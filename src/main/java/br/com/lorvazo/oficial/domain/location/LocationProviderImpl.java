/*
 * Answers location questions by reverse geocoding coordinates into an address string and matching
 * that text against the fixed city list. The address field is state shared by three methods:
 * isInSupportedCity and updateAddress both overwrite it, and getAddress returns whichever result
 * came last, or null before either has run.
 */
package br.com.lorvazo.oficial.domain.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.config.CityList;
import br.com.lorvazo.oficial.util.CityMatcher;
import br.com.lorvazo.oficial.util.GeocoderUtils;
import br.com.lorvazo.oficial.util.GpsPrefs;

public class LocationProviderImpl implements LocationProvider {

    private String address;

    @Override
    public boolean hasLocationPermission(AppCompatActivity activity) {
        boolean hasCoarse = ContextCompat
                .checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasGps = GpsPrefs.hasAcceptedGps(activity);
        // Both the coarse-location grant and the stored GPS acceptance must hold; either one alone
        // yields false.
        return hasCoarse && hasGps;
    }

    @Override
    public boolean isInSupportedCity(Context context, double lat, double lon) {
        address = GeocoderUtils.reverseGeocode(context, lat, lon);
        return CityMatcher.containsCity(address, CityList.cities);
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void updateAddress(Context context, double lat, double lon) {
        address = GeocoderUtils.reverseGeocode(context, lat, lon);
    }
}
