/*
 * Handles the device location for a phone view and passes it on to vehicle search.
 * startLocationTracking checks permission on a background thread, then either notifies the view or
 * connects the LocationHelper with this object as its callback. When a fix arrives, it is stored
 * in the Coordinates model and checked against supported cities. A fix inside a supported city is
 * handed to the VehicleSearchPresenter, which receives the new location and runs a search.
 * saveLocation takes coordinates from the caller and sends them through the same address-update
 * and search path.
 */
package br.com.lorvazo.oficial.main.geolocation;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.domain.location.LocationProvider;
import br.com.lorvazo.oficial.domain.location.LocationProviderImpl;
import br.com.lorvazo.oficial.main.coordinates.Coordinates;
import br.com.lorvazo.oficial.main.vehiclesearch.VehicleSearchPresenter;
import br.com.lorvazo.oficial.main.view.phone.PhoneView;
import br.com.lorvazo.oficial.util.LocationHelper;
import br.com.lorvazo.oficial.util.Validators;

import com.google.android.gms.common.ConnectionResult;

public class GeolocationPresenterImpl implements LocationHelper.LocationCallback, GeolocationPresenter {

    private Context context;
    private Coordinates geolocationModel;
    private PhoneView geolocationView;
    private VehicleSearchPresenter vehiclePresenter;
    private LocationProvider locationStorage;
    private LocationHelper locationClient;
    /**
     * Makes repeated failures within one tracking attempt show the error only once;
     * startLocationTracking clears it again.
     */
    private boolean errorShown = false;

    public GeolocationPresenterImpl(@NonNull Context context, @NonNull Coordinates geolocationModel, @NonNull PhoneView geolocationView,
                                    @NonNull VehicleSearchPresenter vehiclePresenter) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(geolocationModel, "geolocationModel");
        Validators.requireNonNull(geolocationView, "geolocationView");
        Validators.requireNonNull(vehiclePresenter, "vehiclePresenter");

        this.context = context;
        this.geolocationModel = geolocationModel;
        this.geolocationView = geolocationView;
        this.vehiclePresenter = vehiclePresenter;

        this.locationStorage = new LocationProviderImpl();
        this.locationClient = new LocationHelper();
    }

    @Override
    public void startLocationTracking(final AppCompatActivity activity) {
        // Cleared before each attempt so this attempt can report its own failure even if an
        // earlier attempt already did.
        errorShown = false;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Without permission the client is never connected, so no location callback
                // follows; the view gets showPhoneConfirmed instead.
                if (!locationStorage.hasLocationPermission(activity)) {
                    geolocationView.showPhoneConfirmed();
                } else {
                    locationClient.connect(context, GeolocationPresenterImpl.this);
                }
            }
        };
        // The permission check and the connect both run on a new thread, so this method returns
        // before either has happened.
        new Thread(runnable).start();
    }

    @Override
    public void saveLocation(final double latitude, final double longitude) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                geolocationView.showCodeSent();
                // updateAddress runs before updateVehicleLocation, which reads getAddress for the
                // view.
                locationStorage.updateAddress(context, latitude, longitude);
                updateVehicleLocation(latitude, longitude);
            }
        };

        new Thread(runnable).start();
    }

    @Override
    public void onLocationReceived(final Location location) {
        // Disconnects on the first delivered fix so the helper stops sending more; the fix itself
        // is then handled on a separate thread.
        locationClient.disconnect();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Acts only while the model's first coordinate is 0; later fixes are ignored while
                // it stays nonzero.
                if (geolocationModel.getFirst() == 0) {
                    if (location == null) {
                        geolocationView.showCodeError();
                    } else {
                        geolocationModel.setFirst(location.getLatitude());
                        geolocationModel.setSecond(location.getLongitude());

                        // For example, a fix outside every supported city calls reset on the model
                        // and showPhoneDeleted on the view, and no search is started.
                        boolean inSupportedCity = locationStorage.isInSupportedCity(context, location.getLatitude(), location.getLongitude());
                        if (inSupportedCity) {
                            updateVehicleLocation(location.getLatitude(), location.getLongitude());
                        } else {
                            geolocationModel.reset();
                            geolocationView.showPhoneDeleted();
                        }
                    }
                }
            }
        };

        new Thread(runnable).start();
    }

    /**
     * Shared by saveLocation and onLocationReceived. updateLocation must run before search because
     * the search presenter rebuilds its pager from the location passed there.
     */
    private void updateVehicleLocation(double latitude, double longitude) {
        geolocationView.showPhone(locationStorage.getAddress());
        vehiclePresenter.updateLocation(latitude, longitude);
        vehiclePresenter.search();
    }

    @Override
    public void onLocationFailed(ConnectionResult connectionResult) {
        // After the first failure in an attempt, further failures are ignored, so disconnect and
        // the error display happen once per startLocationTracking call.
        if (!errorShown) {
            locationClient.disconnect();
            geolocationView.showCodeError();
            errorShown = true;
        }
    }
}
