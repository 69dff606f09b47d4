/*
 * Shows a vehicle's location as one marker on a Google map the user can zoom but not pan. The
 * toolbar shows the vehicle's manufacturer, model and model year. onCreate sets the layout and
 * reads the vehicle from the VEHICLE_DETAIL extra. The first onResume requests the map from the
 * layout's map fragment. onMapReady then configures gestures, fills the titles and places the
 * camera and marker. The mapLoaded flag keeps later resumes from requesting the map again.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.reporting.crash.CrashReporter;

public class VehicleDetailMapActivity extends LorvazoBaseActivity implements OnMapReadyCallback {


    /**
     * Set by readVehicleExtra and read in onMapReady.
     */
    private VehicleDetailShortVO vehicle;
    private GoogleMap googleMap;
    /**
     * Becomes true after the first attachMapFragment call, so getMapAsync is requested once per
     * activity instance.
     */
    private boolean mapLoaded = false;

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.txt_sub_title)
    protected TextView txtSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail_map2);

        readVehicleExtra();
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        // Only zoom gestures stay enabled: the camera cannot be scrolled, tilted or rotated away
        // from the vehicle, and no zoom buttons or map toolbar appear.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        String textTitle = getString(R.string.activity_vehicle_detail_title);
        // activity_vehicle_detail_title is a format string that takes the manufacturer first and
        // the model second.
        txtTitle.setText(String.format(textTitle, vehicle.getManufacturer(), vehicle.getModel()));
        txtSubTitle.setText(String.valueOf(vehicle.getYearModel()));

        LatLng latLng = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
        // moveCamera jumps straight to the vehicle at zoom 14.5, with no animation.
        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(latLng, 14.5f);

        googleMap.moveCamera(zoom);

        MarkerOptions opts = new MarkerOptions().position(latLng);
        // The marker uses the gps_range drawable instead of the default pin.
        opts.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_range));

        googleMap.addMarker(opts).showInfoWindow();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_detail_map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stops a second getMapAsync when the activity is paused and resumed.
        if (! mapLoaded) {
            attachMapFragment();
            mapLoaded = true;
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void close() {

    }

    private void readVehicleExtra() {
        // When the extra is missing, the error is logged and the activity finishes; onResume then
        // does not run, so onMapReady never sees a null vehicle.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras()
                .getSerializable("VEHICLE_DETAIL") == null) {
            CrashReporter.logException(new IllegalStateException("this activity needs VEHICLE_DETAIL bundle to work"));
            finish();
        } else {
            vehicle = (VehicleDetailShortVO) getIntent().getExtras().getSerializable("VEHICLE_DETAIL");
        }
    }

    /**
     * The cast assumes R.id.map_view holds a SupportMapFragment; getMapAsync returns the map later
     * through onMapReady.
     */
    private void attachMapFragment() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                R.id.map_view)).getMapAsync(this);
    }
}
