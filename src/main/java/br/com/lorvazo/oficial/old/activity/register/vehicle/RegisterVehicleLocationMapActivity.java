/*
 * Lets the user choose a point on a map, either the device's last known position or one of the
 * geocoder matches for typed text, and returns it with a parsed street address. The map arrives
 * asynchronously in onMapReady, and the location client connects in onStart and disconnects in
 * onStop; the locate button needs the client connected and the map ready to place a marker. Text
 * search runs through loader 1, whose results feed a choice dialog that sets selectedLatLng.
 * Leaving by back or home sends a reverse-geocode request for that point, and its response is
 * parsed into an AddressVO and returned with the coordinates before the activity finishes.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.network.AppInitializer;
import br.com.lorvazo.oficial.old.network.GeocodingLoader;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.PlayServicesHelper;
import br.com.lorvazo.oficial.old.vo.geocode.AddressComponent;
import br.com.lorvazo.oficial.old.vo.geocode.Geocode;
import br.com.lorvazo.oficial.old.vo.geocode.GeocodeResponse;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class RegisterVehicleLocationMapActivity extends BaseActivity implements
		View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

	/**
	 * Stays null until onMapReady; until then updateMapMarker draws nothing, although
	 * selectedLatLng is still set.
	 */
	private GoogleMap googleMap = null;
	private LocationRequest locationRequest = new LocationRequest();
	private GoogleApiClient googleApiClient;
	/**
	 * The chosen point; null until the locate button or a dialog choice sets it, and
	 * requestGeocode refuses to leave while it is null.
	 */
	private LatLng selectedLatLng;
	private Button btnLocaliza;
	private LocationManager locationManager;
	private EditText etLocal;
	private ImageButton imgBtnBuscar;
	private Geocoder geocoder;
	private LoaderManager loaderManager;
	private RequestQueue requestQueue;
	/**
	 * Filled from the reverse-geocode response just before returnAddressResult reads it.
	 */
	private GeocodeResponse geocodeResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_map_localizacao);

		((SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.mapLocalizacao)).getMapAsync(this);

		googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API).build();

		locationRequest.setInterval(1000L);
		locationRequest.setFastestInterval(500L);
		locationRequest.setPriority(104);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

		initViews();
	}

	@Override
	public void onMapReady(GoogleMap map) {
		googleMap = map;
	}

	private void initViews() {
		// The queue created here is cancelled by tag and stopped in onDestroy.
		requestQueue = Volley.newRequestQueue(this);
		loaderManager = getSupportLoaderManager();
		geocoder = new Geocoder(this, Locale.getDefault());

		etLocal = (EditText) findViewById(R.id.etLocal);
		etLocal.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/FordAntennaCond-Light.otf"));

		imgBtnBuscar = (ImageButton) findViewById(R.id.imgBtnBuscar);
		imgBtnBuscar.setOnClickListener(this);

		btnLocaliza = (Button) findViewById(R.id.btnLocaliza);
		btnLocaliza.setOnClickListener(this);
		btnLocaliza.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/FordAntennaCond-Bold.otf"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Connecting here and disconnecting in onStop ties the client to visibility, so
		// onConnected runs again after each restart.
		googleApiClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		googleApiClient.disconnect();
	}

	@Override
	protected void onDestroy() {
		// Cancelling by the tag set in requestGeocode keeps a pending reverse-geocode response
		// from being delivered after the activity is destroyed.
		requestQueue.cancelAll("RegisterVehicleLocationMapActivity");
		requestQueue.stop();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnLocaliza:
			// The GPS provider is checked first, so with GPS off the dialog appears even if a
			// fused location would be available.
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

				// getLastLocation may only be used on a connected client, hence the isConnected
				// guard.
				Location currentLocation = googleApiClient.isConnected()
						? LocationServices.FusedLocationApi.getLastLocation(googleApiClient) : null;

				// The last known location may be null before or right after connecting; the click
				// is then ignored.
				if (currentLocation != null) {

					double latitude = currentLocation.getLatitude();
					double longitude = currentLocation.getLongitude();

					selectedLatLng = new LatLng(latitude, longitude);
					updateMapMarker();
				}

			} else {
				DialogHelper.showGpsDisabledDialog(getBaseActivity());
			}
			break;

		case R.id.imgBtnBuscar:
			searchAddress();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConnected(Bundle bundle) {
		// When loader 1 is already running and no point has been chosen, initLoader reattaches
		// these callbacks to the existing loader without restarting the search; otherwise nothing
		// happens.
		if (isLoaderStarted(1)
				&& selectedLatLng == null) {
			loaderManager.initLoader(1, null,
					addressLoaderCallbacks);
		}
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// A resolvable failure opens the Play services resolution screen; any other failure shows
		// an error dialog for its code.
		if (connectionResult.hasResolution()) {
			try {
				connectionResult.startResolutionForResult(this,
						9000);
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		} else {
			PlayServicesHelper.showPlayServicesError(this,
					connectionResult.getErrorCode());
		}
	}

	private void updateMapMarker() {
		if (googleMap != null) {
			googleMap
					.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng,
							17.0F));
			// Each selection replaces the earlier marker.
			googleMap.clear();
			googleMap.addMarker(new MarkerOptions().position(selectedLatLng).title(
					"Local Atual"));
		}
	}

	LoaderManager.LoaderCallbacks<List<Address>> addressLoaderCallbacks = new LoaderManager.LoaderCallbacks<List<Address>>() {

		@Override
		public Loader<List<Address>> onCreateLoader(int id, Bundle args) {
			// The loader captures the search text when it is created; searchAddress uses
			// restartLoader, so each search builds a new loader with the current text.
			return new GeocodingLoader(RegisterVehicleLocationMapActivity.this,
					etLocal.getText().toString());
		}

		@Override
		public void onLoadFinished(Loader<List<Address>> loader,
				List<Address> data) {
			handleAddresses(loader, data);
		}

		public void handleAddresses(Loader<List<Address>> loader,
				final List<Address> addresses) {
			// The handler is created on the main thread in onLoadFinished, so the dialog is shown
			// in a later main-thread message instead of inside the loader callback.
			Handler handler = new Handler();
			handler.post(new Runnable() {
				@Override
				public void run() {
					showAddressChoices(addresses);
				}
			});
		}

		@Override
		public void onLoaderReset(Loader<List<Address>> loader) {
		}
	};

	private void searchAddress() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(etLocal.getWindowToken(), 0);

		loaderManager.restartLoader(1, null,
				addressLoaderCallbacks);
		// Paired with the resetApplication call at the start of showAddressChoices.
		openScreen(this, getString(R.string.title_buscando_endereco));
	}

	private void showAddressChoices(final List<Address> addresses) {
		// Runs before the empty check, so the screen opened by searchAddress is reset even when
		// nothing matched and no dialog appears.
		resetApplication();

		if (addresses != null && addresses.size() > 0) {

			String[] options = new String[addresses.size()];
			for (int i = 0; i < options.length; i++) {
				Address address = addresses.get(i);
				StringBuffer sb = new StringBuffer();
				// getMaxAddressLineIndex is inclusive, hence the <=; it returns -1 for an address
				// with no lines, which leaves sb empty.
				for (int j = 0; j <= address.getMaxAddressLineIndex(); j++) {
					if (sb.length() > 0) {
						sb.append('\n');
					}
					sb.append(address.getAddressLine(j));
				}
				// Example: lines "Rua A, 10" and "Centro" with country "Brasil" give "Rua A,
				// 10\nCentro, Brasil" followed by a trailing newline.
				options[i] = String.format("%s, %s", sb, address.getCountryName()) + "\n";
			}

			new MaterialDialog.Builder(this)
					.title(getString(R.string.title_selecione_endereco))
					.items(options)
					.itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
						@Override
						public boolean onSelection(MaterialDialog dialog, View view,
										 int which, CharSequence text) {
							// which indexes addresses directly because options was built from it
							// in the same order.
							Address coords = addresses.get(which);
							selectedLatLng = new LatLng(coords
									.getLatitude(), coords
									.getLongitude());
							updateMapMarker();
							return true;
						}
					})
					.callback(new MaterialDialog.ButtonCallback() {
						@Override
						public void onPositive(MaterialDialog dialog) {}
					})
					.positiveText(getString(R.string.selecione))
					.negativeText(R.string.cancelar)
					.typeface(Typeface.createFromAsset(getAssets(),
							"fonts/FordAntennaCond-Bold.otf"),
							Typeface.createFromAsset(getAssets(),
									"fonts/FordAntennaCond-Light.otf")).build()
					.show();
		}
	}

	/**
	 * True only when a loader with this id exists and is started; onConnected uses it to decide
	 * whether to reattach callbacks.
	 */
	private boolean isLoaderStarted(int loaderId) {
		final Loader<?> loader = loaderManager.getLoader(loaderId);
		return loader != null && loader.isStarted();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			// Home, like back, does not finish directly: it starts the reverse-geocode request,
			// and the activity closes only when that request succeeds.
			requestGeocode();
			result = true;
			break;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		requestGeocode();
	}

	public void returnAddressResult() {

		AddressVO addressVO = new AddressVO();

		List<Geocode> mGeocodes = geocodeResponse.getResults();
		// Only the first geocode result is used; an empty result list gives an empty address.
		Geocode firstGeocode = (mGeocodes == null || mGeocodes.isEmpty()) ? null : mGeocodes.get(0);

		ArrayList<AddressComponent> listaComponentes = firstGeocode == null
				? new ArrayList<AddressComponent>() : firstGeocode.getAddress_components();

		for (AddressComponent addressComponent : listaComponentes) {

			// Only the first type of each component is compared, and a later component with the
			// same first type overwrites the earlier value.
			ArrayList<String> types = addressComponent.getTypes();

			if (types.get(0).equals("street_number")) {
				addressVO.setStreetNumber(addressComponent.getLong_name());
			}

			if (types.get(0).equals("route")) {
				addressVO.setRoute(addressComponent.getLong_name());
			}

			if (types.get(0).equals("neighborhood")) {
				addressVO.setNeighborhood(addressComponent.getLong_name());
			}

			if (types.get(0).equals("locality")) {
				addressVO.setLocality(addressComponent.getLong_name());
			}

			if (types.get(0).equals("postal_code")) {
				addressVO.setZipCode(addressComponent.getLong_name());
			}

			if (types.get(0).equals("administrative_area_level_1")) {
				addressVO.setAdministrativeArea1(addressComponent.getLong_name());
			}
		}

		Intent intent = new Intent();
		intent.putExtra("endereco", addressVO);
		// The coordinates are the chosen point itself, not the geocode result's location, so they
		// match the marker exactly.
		intent.putExtra("latitude", selectedLatLng.latitude);
		intent.putExtra("longitute", selectedLatLng.longitude);
		setResult(3, intent);
		finish();
	}

	public void requestGeocode() {
		if (selectedLatLng == null) {
			Toast.makeText(this, getString(R.string.title_selecione_localizacao),
					Toast.LENGTH_LONG).show();
		} else {

			// Example: a point at -23.5, -46.6 gives "?latlng=-23.5,-46.6" followed by the key
			// parameter.
			String consultaGeocode = "https://maps.googleapis.com/maps/api/geocode/json"
					+ "?latlng=" + selectedLatLng.latitude + ","
					+ selectedLatLng.longitude
					+ "&key=" + "YOUR_GEOCODING_API_KEY";

			AppInitializer.init();

			// The body is an empty string; Volley delivers the response and error callbacks on the
			// main thread.
			JsonObjectRequest request = new JsonObjectRequest(
					1,
					consultaGeocode,
					"",
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject jsonObject) {
							// Only fields marked with @Expose in GeocodeResponse and its nested
							// types are filled from the JSON.
							Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
							geocodeResponse = gson.fromJson(jsonObject.toString(), GeocodeResponse.class);

							// returnAddressResult sets the result and finishes; resetApplication
							// then clears the loading screen opened by requestGeocode.
							returnAddressResult();
							resetApplication();
						}
					},
					new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// On failure only the loading screen is cleared and the activity stays
							// open, so pressing back again sends a new request.
							resetApplication();
						}
					}) {

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {

					Map<String, String> headers = new HashMap<>();
					headers.put("Content-Type",
							"application/json; charset=utf-8");

					return headers;
				}
			};
			request.setTag((Object) "RegisterVehicleLocationMapActivity");
			requestQueue.add(request);
			openScreen(this, getString(R.string.title_carregando_endereco));
		}
	}
}
