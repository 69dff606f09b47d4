/*
 * Activity where an owner fills in a vehicle's rental announcement (photos, location, description,
 * usage permissions, hourly price, fuel consumption and fuel type) and posts it to the server.
 * onCreate binds every view through initViews. onResume then reads the intent extras: edit mode
 * loads the stored vehicle with loadVehicle, otherwise it takes the fuel figures from the extras
 * and sets up the sliders. Save and publish pass each stored photo to a FileUploader and post the
 * announcement, and a successful post chains to sendFuelType. All requests share one Volley queue
 * tagged with the class name, which onDestroy cancels, and each request sends a bearer token read
 * from the shared preferences.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.UploadListener;
import br.com.lorvazo.oficial.old.network.AppInitializer;
import br.com.lorvazo.oficial.old.network.FileUploader;
import br.com.lorvazo.oficial.old.util.PhotoStorage;
import br.com.lorvazo.oficial.old.vo.MyCar;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRegisterVehicleAdd extends BaseActivity implements View.OnClickListener, UploadListener, OnMapReadyCallback {

    /**
     * Assigned in initViews; every request's getHeaders reads the "token" entry from it, so
     * initViews must run before any request is queued.
     */
    private static SharedPreferences prefs;
    private CheckBox gasolineCheckBox;
    private CheckBox alcoholCheckBox;
    private CheckBox dieselCheckBox;
    private Button saveButton;
    private Button publishButton;
    private Button deactivateButton;
    private TextView kmPerLiterText;
    private TextView valueKmText;
    /**
     * Path segment of every URL built here; taken from the "idAnuncio" extra, or from the car's id
     * in edit mode.
     */
    private String announcementId;
    /**
     * Set either by the location picker result or by loadVehicle; sent inside the "location"
     * object and used as the map centre by updateMap.
     */
    private double latitude;
    private double longitude;
    /**
     * Stays null until a location is picked or loaded; publish refuses to run while it is null,
     * and sendAnnouncement leaves out the whole location object in that case.
     */
    private AddressVO address;
    /**
     * Assigned only on the first edit-mode onResume; the null check there stops the vehicle from
     * being reloaded each time the activity resumes, for example after returning from the camera
     * or map screens.
     */
    private MyCar car;
    private RequestQueue requestQueue;
    private RelativeLayout photoLayout;
    private TextView cityText;
    private EditText descriptionEdit;
    private CheckBox allowPetsCheckBox;
    private CheckBox allowSmokingCheckBox;
    private CheckBox allowTravelCheckBox;
    private SeekBar priceSeekBar;
    private TextView hourValueText;
    private TextView dayValueText;
    private TextView weekValueText;
    private SeekBar consumptionSeekBar;
    /**
     * Null until onMapReady runs; updateMap skips the camera move and marker while it is null but
     * still fills in the city text.
     */
    private GoogleMap googleMap = null;
    double fuelConsumption = 0.0;
    double flexFuelConsumption = 0.0;
    /**
     * Price per litre; the consumption slider divides it by km per litre to get costPerKm.
     */
    double fuelUnitPrice = 0.0;
    /**
     * Hourly price; 8 is the floor that the price slider's zero position maps to.
     */
    int hourlyRate = 8;
    /**
     * Mirrors the consumption slider's progress; it is displayed but not included in any request
     * body.
     */
    int kmPerLiter = 0;
    /**
     * The click handlers and loadVehicle's switch use the same codes 1, 2 and 4; sendFuelType
     * posts whatever value is held when it runs.
     */
    int fuelType = 0; //0:vazio 1:gasoline 2:alcohol 4:diesel
    /**
     * Starts equal to fuelUnitPrice in new mode, i.e. the cost at 1 km/l, and becomes
     * fuelUnitPrice / kmPerLiter once the consumption slider is above zero.
     */
    double costPerKm = 0.0;

    /**
     * Read from the "isEdicao" extra on each resume.
     */
    private boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_add_info);
        setupToolbarWithTitle(getString(R.string.title_anuncio));
        initViews();
    }

    /**
     * Runs on every return to the screen, not only once. In new mode it re-reads the fuel extras
     * and calls setupSliders again, which moves the price slider back to the current hourlyRate so
     * the chosen price is kept. Because Android delivers onActivityResult before onResume, an
     * address just returned by the location picker is drawn by the updateMap call at the end.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editMode = bundle.getBoolean("isEdicao");

            if (editMode) {

                if (car == null) {
                    car = (MyCar) bundle.get("myCar");
                    // Must be set before loadVehicle, which builds its URL from it.
                    announcementId = car.getId().toString();
                    loadVehicle();

                    // Chooses which of the publish and deactivate buttons is shown, based on the
                    // announcement's active flag carried by the passed car.
                    if (car.getAnnouncement().isActive()) {
                        showDeactivateState();
                    }else {
                        showPublishState();
                    }
                }

            } else {
                announcementId = bundle.getString("idAnuncio");
                fuelConsumption = bundle.getDouble("fuelConsumption");
                flexFuelConsumption = bundle.getDouble("fuelConsumptionFlexFuel");
                fuelUnitPrice = bundle.getDouble("fuelUnitPrice");
                // Cost per km at 1 km/l until the consumption slider gives a real divisor.
                costPerKm = fuelUnitPrice;
                setupSliders();
                showPublishState();
            }
        }

        if (address != null) {
            updateMap();
        }

    }

    /**
     * Cancelling every request tagged with the class name keeps late responses from touching views
     * of a destroyed activity; the queue is then stopped before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        requestQueue.cancelAll((Object) "ActivityRegisterVehicleAdd");
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id; the checks are independent ifs, but each id matches at
     * most one branch. Request code 2 starts the camera screen and 3 the location picker, and only
     * 3 is handled in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlTirarFoto) {
            Intent intent = new Intent(this, RegisterVehicleCameraPhotoActivity.class);
            startActivityForResult(intent, 2);
        }

        if (v.getId() == R.id.tvCidadeAdicionar) {
            Intent intent = new Intent(this, RegisterVehicleLocationMapActivity.class);
            startActivityForResult(intent, 3);
        }

        // Save posts with active false and skips the validation that publish performs.
        if (v.getId() == R.id.btSalvarAnuncio) {
            uploadPhotosAndSave(false);
        }

        if (v.getId() == R.id.btDesativarAnuncio) {
            deactivateAnnouncement();
        }

        // Publish checks three conditions in turn: at least one stored photo, a non-empty
        // description and a chosen address. Each failure shows its own toast, so several may
        // appear at once, and the upload with active true runs only when all three pass.
        if (v.getId() == R.id.btPublicarAnuncio) {
            boolean valid = true;
            if (PhotoStorage.listPhotos().length == 0) {
                Toast.makeText(this, getString(R.string.msg_erro_fotos), Toast.LENGTH_LONG).show();
                valid = false;
            }
            String desc = descriptionEdit.getText().toString();
            if (desc == null || desc.isEmpty()) {
                Toast.makeText(this, getString(R.string.msg_descricao_carro), Toast.LENGTH_LONG).show();
                valid = false;
            }
            if (address == null) {
                Toast.makeText(this, getString(R.string.msg_erro_endereco_informa), Toast.LENGTH_LONG).show();
                valid = false;
            }

            if (valid) {
                uploadPhotosAndSave(true);
            }
        }

        //Consumo
        if (v.getId() == R.id.cbGasolina) {
            // The three fuel checkboxes behave like a radio group: clicking one unchecks the other
            // two and records its code in fuelType.
            alcoholCheckBox.setChecked(false);
            dieselCheckBox.setChecked(false);
            fuelType = 1;
        }
        if (v.getId() == R.id.cbAlcool) {
            gasolineCheckBox.setChecked(false);
            dieselCheckBox.setChecked(false);
            fuelType = 2;
        }
        if (v.getId() == R.id.cbDiesel) {
            gasolineCheckBox.setChecked(false);
            alcoholCheckBox.setChecked(false);
            fuelType = 4;
        }
    }

    /**
     * Only the location picker result (request code 3) with non-null data is used; it stores the
     * address and coordinates, and the map is redrawn by the onResume that follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3 && data != null) {
            address = (AddressVO) data.getSerializableExtra("endereco");
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitute", 0.0);
        }
    }

    /**
     * The toolbar home arrow acts as back; other items return false so they stay unhandled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                ret = true;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Shows publish and hides deactivate, for an announcement that is not live yet.
     */
    public void showPublishState(){
        deactivateButton.setVisibility(View.GONE);
        publishButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows deactivate and hides publish, for an announcement that is already active.
     */
    public void showDeactivateState(){
        deactivateButton.setVisibility(View.VISIBLE);
        publishButton.setVisibility(View.GONE);
    }

    /**
     * Requires a non-null address, since its last line reads locality and neighbourhood from it;
     * both callers check that first. The camera zooms to 14.5 on the stored coordinates, and
     * clearing the map first leaves exactly one marker.
     */
    public void updateMap() {

        final LatLng loc = new LatLng(latitude, longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, 14.5f);
        if (googleMap != null) {
            googleMap.animateCamera(cameraUpdate);
        }

        final MarkerOptions markerOptions = new MarkerOptions().position(loc);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_range));

        if (googleMap != null) {
            googleMap.clear();
            googleMap.addMarker(markerOptions).showInfoWindow();
        }

        // City label reads "locality, neighbourhood".
        cityText.setText(address.getLocality() + ", " + address.getNeighborhood());

    }

    /**
     * Attaches both slider listeners. The price slider maps progress p to an hourly rate of p + 8,
     * a day of 8 hours and a week of 5 such days: progress 2 gives 10 per hour, 80 per day and 400
     * per week. The consumption slider sets km per litre and derives the cost per km.
     */
    public void setupSliders() {
        priceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // progress 0 corresponds to the minimum hourly rate of 8
                progress = progressValue + 8;
                hourlyRate = progress;
                hourValueText.setText(Formats.formatCurrency(progress));
                dayValueText.setText(Formats.formatCurrency(progress*8));
                weekValueText.setText(Formats.formatCurrency(progress*8*5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Restores the slider to the current hourlyRate, e.g. a loaded rate of 15 gives progress 7
        // and labels of 15, 120 and 600. When the progress already equals that value no change
        // event fires, so the default labels set in initViews stay on screen.
        priceSeekBar.setProgress(hourlyRate - 8);

        consumptionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                progress = progressValue;
                kmPerLiterText.setText(progress + getString(R.string.kml));
                kmPerLiter = progress;

                if (progress == 0) {
                    valueKmText.setText(Formats.formatCurrency(0.0) + getString(R.string.km));
                } else {
                    // Zero is handled separately to avoid dividing by zero; for example, a unit
                    // price of 5.0 at 10 km/l gives 0.50 per km.
                    costPerKm = fuelUnitPrice / progress;
                    valueKmText.setText(Formats.formatCurrency(fuelUnitPrice / progress) + getString(R.string.km));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Starts one FileUploader per stored photo without waiting for any of them, then posts the
     * announcement right away, so the announcement request does not depend on the uploads
     * finishing. Each upload reports back through onUploadComplete. A null photo list skips the
     * uploads but still sends the announcement.
     */
    public void uploadPhotosAndSave(boolean active) {
        File[] files = PhotoStorage.listPhotos();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                new FileUploader(getApplicationContext(), this).upload(announcementId, files[i]);
            }
        }

        sendAnnouncement(active);
    }

    /**
     * Posts the announcement fields to editAnnouncement. Volley method 1 is POST. The location
     * object is attached only when an address exists, so a save with no location sends none.
     */
    public void sendAnnouncement(boolean active) {

        String url = Urls.getApiBaseUrl() + "/me/vehicle/" + announcementId + "/editAnnouncement";

        JSONObject json = new JSONObject();

        try {
            json.put("hourlyRate", hourlyRate);
            json.put("description", descriptionEdit.getText().toString());
            json.put("allowPets", allowPetsCheckBox.isChecked());
            json.put("allowSmoking", allowSmokingCheckBox.isChecked());
            json.put("allowTravel", allowTravelCheckBox.isChecked());
            json.put("active", active);

            JSONObject location = new JSONObject();
            location.put("latitude", latitude);
            location.put("longitude", longitude);

            JSONObject local = new JSONObject();

            if (address != null) {
                local.put("streetNumber", address.getStreetNumber());
                local.put("neighborhood", address.getNeighborhood());
                local.put("locality", address.getLocality());
                local.put("administrativeArea1", address.getAdministrativeArea1());

                // Empty string is the default zip code; when the address has one, dashes are
                // removed, e.g. "12345-678" becomes "12345678".
                local.put("zipCode", "");

                if (address.getZipCode() != null) {
                    local.put("zipCode", address.getZipCode().replace("-", ""));
                }

                local.put("country", address.getCountry());

                location.put("address", local);

                json.put("location", location);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppInitializer.initialize();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, url, json.toString(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Fuel type is sent only after the announcement post succeeds, so a failed
                        // announcement post also leaves the fuel type unsent.
                        sendFuelType();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure resetApplication is called before the error is logged.
                        resetApplication();
                        Log.i("Error Type", "Response : " + error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + prefs.getString("token", ""));
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // This tag is what onDestroy uses to cancel pending requests.
        jsonObjectRequest.setTag((Object) "ActivityRegisterVehicleAdd");

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Posts only the fuelType code to the separate editDescription endpoint; it is 0 when no fuel
     * checkbox was clicked and none was loaded. Success is handed to onAnnouncementUpdated, and
     * failure is only logged.
     */
    public void sendFuelType() {

        String url = Urls.getApiBaseUrl() + "/me/vehicle/" + announcementId + "/editDescription";

        JSONObject json = new JSONObject();

        try {
            json.put("fuelType", fuelType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppInitializer.initialize();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, url, json.toString(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        onAnnouncementUpdated();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("Error Type", "Response : " + error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + prefs.getString("token", ""));
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        jsonObjectRequest.setTag((Object) "ActivityRegisterVehicleAdd");

        requestQueue.add(jsonObjectRequest);
    }

    public void onAnnouncementUpdated() {

    }

    /**
     * Posts only active false to the same editAnnouncement endpoint that sendAnnouncement uses,
     * with no photos or other fields. Success goes to onAnnouncementUpdated, and the visible
     * buttons are not switched on this path.
     */
    public void deactivateAnnouncement(){
        String url = Urls.getApiBaseUrl() + "/me/vehicle/" + announcementId + "/editAnnouncement";

        JSONObject json = new JSONObject();

        try {
            json.put("active", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppInitializer.initialize();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, url, json.toString(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        onAnnouncementUpdated();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("Error Type", "Response : " + error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + prefs.getString("token", ""));
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        jsonObjectRequest.setTag((Object) "ActivityRegisterVehicleAdd");

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Must run before onResume, which toggles the buttons, and before any request, since it
     * creates the shared preferences and the request queue. The starting labels 8, 64 and 320 are
     * hourly rate 8 times 1, 8 and 40 hours, matching what the price slider shows at progress 0.
     */
    public void initViews() {
        progressDialog = new ProgressDialog(this);
        photoLayout = (RelativeLayout) findViewById(R.id.rlTirarFoto);
        photoLayout.setOnClickListener(this);

        SupportMapFragment mapFrag =
                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapLocalizacao));
        // The map arrives later through onMapReady; until then googleMap stays null.
        mapFrag.getMapAsync(this);

        cityText = (TextView) findViewById(R.id.tvCidadeAdicionar);
        cityText.setOnClickListener(this);

        descriptionEdit = (EditText) findViewById(R.id.etDescrevaSeuCarro);
        descriptionEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Light.otf"));

        allowPetsCheckBox = (CheckBox) findViewById(R.id.cbPermiteAnimais);

        allowSmokingCheckBox = (CheckBox) findViewById(R.id.cbPermiteFumar);

        allowTravelCheckBox = (CheckBox) findViewById(R.id.cbPermiteViagensLongas);

        priceSeekBar = (SeekBar) findViewById(R.id.sbPriceRental);

        hourValueText = (TextView) findViewById(R.id.tvValueHora);

        dayValueText = (TextView) findViewById(R.id.tvValueDia);

        weekValueText = (TextView) findViewById(R.id.tvValueSemana);

        consumptionSeekBar = (SeekBar) findViewById(R.id.sbConsumo);

        gasolineCheckBox = (CheckBox) findViewById(R.id.cbGasolina);

        alcoholCheckBox = (CheckBox) findViewById(R.id.cbAlcool);

        dieselCheckBox = (CheckBox) findViewById(R.id.cbDiesel);

        kmPerLiterText = (TextView) findViewById(R.id.tvKmLitro);

        valueKmText = (TextView) findViewById(R.id.tvValueKm);

        saveButton = (Button) findViewById(R.id.btSalvarAnuncio);
        saveButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        saveButton.setOnClickListener(this);

        publishButton = (Button) findViewById(R.id.btPublicarAnuncio);
        publishButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        publishButton.setOnClickListener(this);

        deactivateButton = (Button) findViewById(R.id.btDesativarAnuncio);
        deactivateButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        deactivateButton.setOnClickListener(this);

        hourValueText.setText(Formats.formatCurrency(8.0));
        dayValueText.setText(Formats.formatCurrency(64.0));
        weekValueText.setText(Formats.formatCurrency(320.0));

        prefs = getSharedPreferences("LORVAZO", Context.MODE_PRIVATE);

        requestQueue = Volley.newRequestQueue(this);

        alcoholCheckBox.setOnClickListener(this);
        gasolineCheckBox.setOnClickListener(this);
        dieselCheckBox.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
    }

    /**
     * Only stores the map; an address already set at this moment is drawn on the next updateMap
     * call, not here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Called once for each uploader. On failure an error dialog is shown and the local photo is
     * kept; on success the photo is deleted, so a later save or publish does not upload it again.
     */
    @Override
    public void onUploadComplete(FileUploader uploader) {
        if (!uploader.isUploaded()) {
            showUploadError();
        } else {
            PhotoStorage.deletePhoto(uploader.getFileName());
        }
    }

    /**
     * The message text is set after show(), because tvMensagem is looked up on the dialog built
     * from the custom layout.
     */
    public void showUploadError() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .customView(R.layout.message_layout_no_title, true)
                .positiveText(R.string.continuar);

        MaterialDialog dialog = builder.show();
        View view = dialog.findViewById(R.id.tvMensagem);

        TextView text = (TextView) view;

        text.setText(R.string.message_erro_upload);

    }

    /**
     * Fetches the vehicle summary with a POST and an empty body, then fills the fuel figures,
     * hourly rate, description, permissions, fuel type and, when present, the location from the
     * response. leaveApp is called straight after the request is queued, before any response
     * arrives.
     */
    public void loadVehicle() {

        String url = Urls.getApiBaseUrl() + "/me/vehicle/" + announcementId + "/short";
        AppInitializer.initialize();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, url, "",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        resetApplication();

                        try {

                            JSONObject desc = response.getJSONObject("description");
                            // The result is discarded, but getJSONObject throws when vehicleType
                            // is missing, which aborts the rest of the parsing.
                            desc.getJSONObject("vehicleType");
                            JSONObject ann = response.getJSONObject("announcement");
                            JSONObject loc = ann.optJSONObject("location");
                            JSONObject addressJson = loc != null ? loc.optJSONObject("address") : null;

                            fuelConsumption = response.getDouble("fuelConsumption");
                            flexFuelConsumption = response.getDouble("fuelConsumptionFlexFuel");
                            fuelUnitPrice = response.getDouble("fuelUnitPrice");
                            hourlyRate = ann.getInt("hourlyRate");

                            // org.json's getString returns the text "null" for a JSON null, so
                            // that value is kept out of the description box.
                            if (!ann.getString("description").equals("null")) {
                                descriptionEdit.setText(ann.getString("description"));
                            }

                            allowPetsCheckBox.setChecked(ann.getBoolean("allowPets"));
                            allowSmokingCheckBox.setChecked(ann.getBoolean("allowSmoking"));
                            allowTravelCheckBox.setChecked(ann.getBoolean("allowTravel"));

                            fuelType = desc.getInt("fuelType");
                            // Checks the box matching the stored code; an unknown code leaves all
                            // three unchecked.
                            switch (fuelType) {
                                case 1:
                                    gasolineCheckBox.setChecked(true);
                                    break;
                                case 2:
                                    alcoholCheckBox.setChecked(true);
                                    break;
                                case 4:
                                    dieselCheckBox.setChecked(true);
                                    break;
                                default:
                                    break;
                            }

                            // Coordinates are read only when the location carries an address
                            // object; without one, latitude, longitude and address keep their
                            // earlier values.
                            if (addressJson != null) {
                                latitude = loc.getDouble("latitude");
                                longitude = loc.getDouble("longitude");

                                address = new AddressVO();
                                address.setStreetNumber(addressJson.getString("streetNumber"));
                                address.setNeighborhood(addressJson.getString("neighborhood"));
                                address.setLocality(addressJson.getString("locality"));
                                address.setZipCode(addressJson.getString("zipCode"));
                                address.setAdministrativeArea1(addressJson.getString("administrativeArea1"));
                                address.setCountry(addressJson.getString("country"));
                            }

                            if (address != null) {
                                updateMap();
                            }
                            // Called last, so the price slider is positioned from the loaded
                            // hourlyRate; a JSONException earlier in the parsing skips this
                            // together with every step after it.
                            setupSliders();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        resetApplication();
                        Log.i("Error Type", "Response : " + error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + prefs.getString("token", ""));
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        jsonObjectRequest.setTag((Object) "ActivityRegisterVehicleAdd");

        requestQueue.add(jsonObjectRequest);

        // Runs right after the request is queued, before the response listener has been invoked.
        leaveApp();
    }

}
