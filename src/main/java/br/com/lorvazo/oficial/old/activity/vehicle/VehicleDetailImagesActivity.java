/*
 * Shows a vehicle's image gallery from JSON saved in preferences, not from intent objects. Each
 * onResume rebuilds the preferences store. Only when both "vehicleJson" and "vehicleDetailJson"
 * are present does it decode them with Gson into a VehicleVO and a VehicleDetailShortVO. It then
 * binds them to the view, starting at the "index" extra or at 0. The toolbar home button goes
 * back.
 */
package br.com.lorvazo.oficial.old.activity.vehicle;

import android.os.Bundle;
import android.view.MenuItem;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.view.vehicle.VehicleDetailImagesView;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import com.google.gson.Gson;

public class VehicleDetailImagesActivity extends BaseActivity {

	private VehicleVO vehicle;
	private VehicleDetailShortVO vehicleDetail;
	private VehicleDetailImagesView imagesView;
	public PreferencesStore storage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_detail_images);
		LorvazoApplication.getInstance().getHelper();
		storage = new PreferencesStore( LorvazoApplication.getInstance().getBaseContext() );
		imagesView = new VehicleDetailImagesView(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				break;
		}
		// Returns false even after handling home, so the framework treats the item as not
		// consumed.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh store replaces the one made in onCreate on every resume, so this read always
		// goes through a newly built store.
		storage = new PreferencesStore( LorvazoApplication.getInstance().getBaseContext() );
		Bundle bundle = getIntent().getExtras();

		if (storage.contains("vehicleJson") && storage.contains("vehicleDetailJson")) {
			Gson gson = new Gson();
			vehicle = gson.fromJson( storage.getString("vehicleJson"), VehicleVO.class);
			vehicleDetail = gson.fromJson(storage.getString("vehicleDetailJson"), VehicleDetailShortVO.class);

			int index = 0;

			// The "index" extra is read only after both stored JSON keys are found. Without them
			// the view is not bound at all.
			if (bundle != null && bundle.containsKey("index")) {
				index = bundle.getInt("index");
			}

			imagesView.bindVehicle(vehicle, vehicleDetail, index);
		}
	}
}
