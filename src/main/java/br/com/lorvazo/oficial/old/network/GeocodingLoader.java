/*
 * A loader that turns a place name into at most 10 Address candidates in the background, using the
 * device's default locale. The results are cached in addresses, so a restarted loader delivers
 * them without geocoding again.
 */
package br.com.lorvazo.oficial.old.network;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;
import java.util.Locale;

public class GeocodingLoader extends AsyncTaskLoader {

  List<Address> addresses;
  Context context;

  @Override
  public Object loadInBackground() {
    return geocode();
  }

  String locationName;

  public GeocodingLoader(Context context, String locationName) {
    super(context);
    this.context = context;
    this.locationName = locationName;
  }

  @Override
  protected void onStartLoading() {
    // Starts background work only while nothing is cached; otherwise the cached list is delivered
    // at once.
    if (addresses == null) {
      forceLoad();
    } else {
      deliverResult(addresses);
    }
  }

  public List<Address> geocode() {
    Geocoder geoCoder = new Geocoder(context, Locale.getDefault());

    try {
      // On failure addresses keeps its previous value, which is null on the first load, and that
      // value is delivered.
      addresses = geoCoder.getFromLocationName(locationName, 10);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return addresses;
  }
}
