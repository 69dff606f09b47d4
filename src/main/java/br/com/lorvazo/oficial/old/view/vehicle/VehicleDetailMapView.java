/*
 * Shows where a vehicle is on a map in the detail screen, with make, model and model year in the
 * toolbar. The constructor binds views, installs the toolbar and asks the map fragment for its map
 * asynchronously. onMapReady later stores and configures that map. showVehicleLocation may run
 * before or after that callback, so it records the requested spot in pendingPosition. Whichever of
 * the two runs with a map available moves the camera there at zoom 14.5 and adds the marker.
 */
package br.com.lorvazo.oficial.old.view.vehicle;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.vehicle.VehicleDetailMapActivity;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class VehicleDetailMapView implements OnMapReadyCallback {

    // Variaveis
    private GoogleMap map = null;
    private VehicleDetailMapActivity activity;
    private VehicleVO vehicle;
    private VehicleDetailShortVO vehicleDetail;
    private LatLng pendingPosition = null;

    // Bindings
    @Bind(R.id.toolbar) public Toolbar toolbarTop;
	@Bind(R.id.tvToolbarTitle) public TextView tvToolbarTitle;
    @Bind(R.id.tvToolbarSubtitle) public TextView tvToolbarSubtitle;

	public VehicleDetailMapView(VehicleDetailMapActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView().findViewById(android.R.id.content));
        init();
    }

    public void init() {
        setupToolbar();

        // Setando o mapa do aparelho
        SupportMapFragment mapFragment = (SupportMapFragment) this.activity.getSupportFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Zoom buttons and pinch zoom are both off, so the user can pan but only the camera
        // updates change the zoom; the map toolbar, my-location button and compass are hidden too.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        // Applies a position requested before the map existed, with the same zoom and marker icon
        // that showVehicleLocation uses.
        if (pendingPosition != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(pendingPosition, 14.5F));
            map.addMarker(new MarkerOptions().position(pendingPosition).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.gps_range))).showInfoWindow();
        }
    }

    public void setupToolbar() {
        // Null title
        activity.setTitle("");
        // Apply the Toolbar
        toolbarTop = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbarTop);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle = (TextView) toolbarTop.findViewById(R.id.tvToolbarTitle);
        tvToolbarSubtitle = (TextView) toolbarTop.findViewById(R.id.tvToolbarSubtitle);
    }

    /**
     * Title and subtitle are always set, but the camera move and marker are skipped if the map is
     * not ready yet; onMapReady then applies the last requested position.
     */
    public void showVehicleLocation(VehicleVO vehicle, VehicleDetailShortVO vehicleDetail, double latitude, double longitude) {
        this.vehicle = vehicle;
        this.vehicleDetail = vehicleDetail;
        this.vehicle = vehicle;
        this.vehicleDetail = vehicleDetail;
        String title = this.vehicle.getVehicleMake() + " " + this.vehicle.getVehicleModel();
        tvToolbarTitle.setText(title);
        String subtitle = this.vehicle.getVehicleYearModel() + "";
        tvToolbarSubtitle.setText(subtitle);

        // Definindo a posicao do carro
        LatLng carPosition = new LatLng(latitude, longitude);
        this.pendingPosition = carPosition;
        // Aproximando o mapa na posicao do carro
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(carPosition, 14.5F);
        if(map != null) {
            map.animateCamera(cameraUpdate);
        }
        MarkerOptions markerOptions = new MarkerOptions().position(carPosition);
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.gps_range));
        if (map != null) {
            map.addMarker(markerOptions).showInfoWindow();
        }
    }
}
