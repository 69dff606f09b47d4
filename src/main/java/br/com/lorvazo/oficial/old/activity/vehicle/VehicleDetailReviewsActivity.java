/*
 * Loads a vehicle's short detail and shows its reviews. onResume needs extras and a network
 * connection. It takes the vehicle from the "vehicle" extra or builds one from "vehicleId", notes
 * "completeRegister", shows the loading dialog and starts loadVehicleDetail. The Retrofit callback stores
 * the vehicle and detail as JSON in preferences and binds them to the reviews view.
 * resetApplication follows on both success and failure.
 */
package br.com.lorvazo.oficial.old.activity.vehicle;

import android.os.Bundle;
import android.view.MenuItem;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.old.view.vehicle.VehicleDetailReviewsView;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import com.google.gson.Gson;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VehicleDetailReviewsActivity extends BaseActivity {

	private RestAdapter restAdapter;
	private VehicleVO vehicle;
	private VehicleDetailReviewsView reviewsView;
	private static String VEHICLE_KEY    = "vehicle";
	private static String VEHICLE_ID_KEY = "vehicleId";
	/**
	 * Only the key's presence matters: any value, even false, sets registrationComplete.
	 */
	static        String COMPLETE_REGISTER_KEY = "completeRegister";
	/**
	 * While true, the toolbar home button does nothing, so the user cannot leave this screen that
	 * way.
	 */
	private       boolean registrationComplete = false;
	public PreferencesStore storage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_detail_reviews);
		restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
		reviewsView = new VehicleDetailReviewsView(this);
		storage = new PreferencesStore( LorvazoApplication.getInstance().getBaseContext() );
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (!this.registrationComplete) {
					super.onBackPressed();
				}
				break;
		}

		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			// With no network only the dialog appears: no vehicle is read, the loading dialog is not
			// shown and no request is made.
			if (!NetworkUtils.isNetworkAvailable(LorvazoApplication.getInstance())) {
				DialogHelper.showInternetError(this);
			} else {
				if (bundle.containsKey(VEHICLE_KEY)) {
					vehicle = (VehicleVO) bundle.get(VEHICLE_KEY);
				} else {
					// If "vehicleId" is also absent, the new VehicleVO keeps whatever id its
					// constructor sets, and that id is still requested.
					Integer vehicleId = (Integer) bundle.get(VEHICLE_ID_KEY);
					vehicle = new VehicleVO();
					if (vehicleId != null) {
						vehicle.setId(vehicleId);
					}
				}

				if (bundle.containsKey(COMPLETE_REGISTER_KEY)) {
					this.registrationComplete = true;
				}

				this.leaveApp();
				this.loadVehicleDetail();
			}
		}
	}

	public void loadVehicleDetail() {
		// The request runs asynchronously, and with Retrofit 1 on Android the callback is
		// delivered on the main thread. That is why it can update the view and preferences
		// directly.
		restAdapter.create(VehiclesEndPoint.class).vehicleDetailShort(vehicle.getId(),
			new retrofit.Callback<VehicleDetailShortVO>() {
				@Override
				public void success(VehicleDetailShortVO detail, Response response) {
					onDetailResponse(detail, response);
				}

				public void onDetailResponse(VehicleDetailShortVO detail, Response response) {
					onDetailLoaded(detail);
					resetApplication();
				}

				@Override
				public void failure(RetrofitError error) {
					// Failure is reported through ApiErrorHandler and still calls
					// resetApplication, so both outcomes end the same way as success does.
					new ApiErrorHandler(getApplicationContext(), error).reportError();
					resetApplication();
				}
			});
	}

	public void onDetailLoaded(VehicleDetailShortVO detail) {
		// The vehicle is serialised as it stands after onResume. When it was built from
		// "vehicleId" alone, the saved JSON holds only what that new object carries.
		Gson gson = new Gson();
		String vehicleJson = gson.toJson(vehicle);
		String DetailJson  = gson.toJson(detail);

		this.storage.putString("vehicleJson",       vehicleJson );
		this.storage.putString("vehicleDetailJson", DetailJson  );

		reviewsView.bindVehicle(vehicle, detail);
	}
}
