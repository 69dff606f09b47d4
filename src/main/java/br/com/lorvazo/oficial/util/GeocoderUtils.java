package br.com.lorvazo.oficial.util;

import android.content.Context;

import com.doctoror.geocoder.Address;
import com.doctoror.geocoder.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for the Geocoder system
 *
 */
public class GeocoderUtils {

    /**
     * Returns a single {@link java.lang.String} relative to the address belonging to the
     * given latitude and longitude arguments.
     *
     * @param context   the current application context
     * @param latitude  the location latitude
     * @param longitude the location longitude
     * @return          the address where the location is at
     */
    public static String reverseGeocode(Context context, double latitude, double longitude) {
        // Uses the device default locale for the returned address text.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result; only the first is used.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1, true);
            if (addresses.size() > 0) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // Failures are logged, and the method returns null, just as it does when there is no
            // match.
            e.printStackTrace();
        } catch (Geocoder.LimitExceededException geocoderException) {
            geocoderException.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first match as a two-element array, latitude then longitude of its location, or null on
     * no match or error.
     */
    public static double[] geocode(Context context, String address) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Requests only one result, as reverseGeocode does.
            List<Address> addresses = geocoder.getFromLocationName(address, 1, true);
            if (addresses.size() > 0) {
                Address.Location location = addresses.get(0).getLocation();
                return new double[]{location.latitude, location.longitude};
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Geocoder.LimitExceededException geocoderException) {
            geocoderException.printStackTrace();
        }
        return null;
    }

}
