/*
 * Shows a vehicle's location on a map. onCreate initialises the Maps library, fetches the shared
 * RestAdapter and builds the map view. onResume acts only when the intent carries both "latitude"
 * and "longitude". It then reads the vehicle and its short detail from the extras, then
 * shows the loading dialog and hands all four values to the view. The toolbar home button goes back.
 */
package br.com.lorvazo.oficial.old.activity.vehicle;

import android.os.Bundle;
import android.view.MenuItem;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.view.vehicle.VehicleDetailMapView;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import com.google.android.gms.maps.MapsInitializer;

import retrofit.RestAdapter;

public class VehicleDetailMapActivity extends BaseActivity {

	private RestAdapter restAdapter;
	private VehicleDetailMapView mapView;
	public  PreferencesStore storage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_detail_map);
		// Called before VehicleDetailMapView is constructed, so Maps classes the view may use are
		// initialised first.
		MapsInitializer.initialize	(this);
		restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
		mapView = new VehicleDetailMapView(this);
		storage = new PreferencesStore (LorvazoApplication.getInstance().getBaseContext());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				break;
		}
		// Returns false even after handling home, so the item is reported as not consumed.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		storage = new PreferencesStore (LorvazoApplication.getInstance().getBaseContext());

		Bundle bundle = getIntent().getExtras();

		if (bundle.containsKey("latitude") && bundle.containsKey("longitude")) {
			VehicleVO vehicle = (VehicleVO) bundle.get("vehicle");
			// The detail extra is keyed by the class's simple name, "VehicleDetailShortVO", so the
			// sender must put it under exactly that key.
			VehicleDetailShortVO vehicleDetail = (VehicleDetailShortVO) bundle.get(VehicleDetailShortVO.class.getSimpleName());
			double latitude = bundle.getDouble("latitude");
			double longitude = bundle.getDouble("longitude");

			leaveApp();
			
			mapView.showVehicleLocation(vehicle, vehicleDetail, latitude, longitude);
		}
	}

}
