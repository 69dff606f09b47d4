/*
 * Runs the vehicle data step. It looks up a vehicle by renavam and owner CPF, gathers optional
 * features and insurer from child screens, saves them as the vehicle description, then opens
 * ActivityRegisterVehicleAdd. RegisterVehicleInfoView owns the form and the found vehicle. This
 * activity supplies the profile from the intent, the child results from onActivityResult, and REST
 * calls made through the RestHelper from LorvazoApplication. saveDescription and openVehicleAdd
 * read the vehicle that registerVehicle's success callback stores on infoView, so that call must
 * succeed first.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.endpoints.VehiclesRegister;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.RestClientFactory;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.old.pojo.vehicleregister.EditDescription;
import br.com.lorvazo.oficial.old.pojo.vehicleregister.Return;
import br.com.lorvazo.oficial.old.pojo.vehicleregister.VehicleRegister;
import br.com.lorvazo.oficial.old.pojo.vehicles.AddVehicle;
import br.com.lorvazo.oficial.old.view.RegisterVehicleInfoView;
import br.com.lorvazo.oficial.old.vo.Opcional;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterVehicleInfoActivity extends BaseActivity {

    public RegisterVehicleInfoView infoView;
    private RestClientFactory restClientFactory;
    /**
     * Filled by the result for request code 2; while it is still null, saveDescription sends an
     * empty feature list.
     */
    private ArrayList<Opcional> selectedFeatures;
    /**
     * Filled by the result for request code 3 and passed to the description as is, even when null.
     */
    private String insurer;
    private ProfileNewVO profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_info);
        setupToolbarWithTitle(getString(R.string.title_dados_carro));
        restClientFactory = LorvazoApplication.getInstance().getHelper();
        infoView = new RegisterVehicleInfoView(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        infoView.setupListeners();
        // onActivityResult runs before onResume and always sets the vehicle as found, so returning
        // from a child screen shows the details instead of hiding the fields.
        if (!infoView.isVehicleFound()) {
            infoView.hideVehicleFields();
        } else {
            infoView.showVehicleDetails();
        }

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            // Uses the same simple class name key that RegisterVehicleAddressActivity writes.
            profile = (ProfileNewVO) bundle.getSerializable(ProfileNewVO.class.getSimpleName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 carries the feature picks and 3 the insurer; data must be non-null for
        // either one, or the reads below fail.
        if (requestCode == 2) {
            selectedFeatures = (ArrayList<Opcional>) data.getSerializableExtra("opcionaisSelecionados");
            // A non-empty pick shows its count, so three features show "3"; an empty list shows
            // the value_nenhum string.
            if (selectedFeatures.size() >= 1) {
                infoView.setFeaturesTitle(String.valueOf(selectedFeatures.size()));
            } else {
                infoView.setFeaturesTitle(getString(R.string.value_nenhum));
            }
        }
        if (requestCode == 3) {
            insurer = data.getStringExtra("seguradoraSelecionada");
            if (insurer != null && !insurer.isEmpty()) {
                infoView.setInsuranceTitle(insurer);
            } else {
                infoView.setInsuranceTitle(getString(R.string.value_nenhum));
            }
        }

        // This is set for every request code, including ones handled by neither branch.
        infoView.setVehicleFound(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent upIntent = new Intent(this, RegisterVehicleAddressActivity.class);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Like Up, Back returns to RegisterVehicleAddressActivity with clear-top instead of
        // finishing this screen.
        Intent upIntent = new Intent(this, RegisterVehicleAddressActivity.class);
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(upIntent);
    }

    public void registerVehicle() {


        openScreen(this, getString(R.string.dados_renavam));

        // Stays empty when the owner case has no profile CPF; profile itself must be non-null here.
        String ownerCpf = "";

        if(!infoView.isOwner() || profile.getCpf() != null){
            // The owner case uses the profile's CPF; otherwise the typed CPF is stripped of its
            // mask before sending.
            if(infoView.isOwner()){
                ownerCpf = profile.getCpf();
            } else {
                ownerCpf = infoView.getOwnerCpf();
                ownerCpf = TextMask.unmask(ownerCpf);
            }
        }

        AddVehicle vehicle = new AddVehicle();
        vehicle.ownerCpf = ownerCpf;
        vehicle.renavam = infoView.getRenavam();

        // A new endpoint proxy is created from the shared adapter on every call.
        VehiclesRegister service = restClientFactory.getRestAdapter().create(VehiclesRegister.class);
        service.add(vehicle, new Callback() {
            @Override
            public void success(Object o, Response response) {
                onVehicleRegistered((VehicleRegister) o, response);

            }

            public void onVehicleRegistered(VehicleRegister vehicleFound, Response response) {
                // The returned vehicle is stored on infoView before the form is filled, which is
                // the state saveDescription and openVehicleAdd later read.
                infoView.setVehicle(vehicleFound);
                infoView.fillVehicleData();
                resetApplication();
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                Toast.makeText(getApplicationContext(), "Checagem de Renavan em manutenção.", Toast.LENGTH_LONG).show();
                // resetApplication runs on both success and failure.
                resetApplication();
            }
        });
    }

    public void saveDescription() {
        VehicleRegister vehicle = infoView.getVehicle();
        final EditDescription description = new EditDescription();
        int vehicleId = vehicle.getId();

        // Feature ids are joined through List.toString, so ids 4 and 7 are sent as "[4, 7]" and no
        // picks are sent as "[]".
        List<Object> features = new ArrayList<Object>();
        if (selectedFeatures != null) {
            for (Opcional feature : selectedFeatures) {
                features.add(feature.getId());
            }
        }
        description.setInsurer(insurer);
        description.setFeatureArray(features.toString());

        // The refresh flag is set before the service is created from the adapter.
        restClientFactory.setForceRefresh(true);
        VehiclesRegister service = restClientFactory.getRestAdapter().create(VehiclesRegister.class);
        openScreen(this, getString(R.string.salvando_dados));
        service.editDescription(vehicleId, description, new Callback() {
            @Override
            public void success(Object o, Response response) {
                onDescriptionSaved((Return) o, response);
            }

            public void onDescriptionSaved(Return returnMsg, Response response) {
                // On success, resetApplication runs first and then the next screen is opened.
                resetApplication();

                openVehicleAdd();
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                Toast.makeText(getApplicationContext(), "Não foi possível salvar os dados.", Toast.LENGTH_LONG).show();
                resetApplication();
            }
        });
    }

    public void openVehicleAdd() {
        VehicleRegister vehicle = this.infoView.getVehicle();
        vehicle.getDescription();
        // The numeric id is turned into a string by concatenation, so 42 becomes "42".
        String id = vehicle.getId() + "";
        double fuelConsumption = 0;
        double fuelConsumptionFlexFuel = 0;
        double fuelUnitPrice = 0;
        // Null fuel values fall back to 0, so each extra is always a double.
        if (vehicle.getFuelConsumption() != null) {
            fuelConsumption = vehicle.getFuelConsumption().doubleValue();
        }
        if (vehicle.getFuelConsumptionFlexFuel() != null) {
            fuelConsumptionFlexFuel = vehicle.getFuelConsumptionFlexFuel().doubleValue();
        }
        if (vehicle.getFuelUnitPrice() != null) {
            fuelUnitPrice = vehicle.getFuelUnitPrice().doubleValue();
        }
        Intent intent = new Intent(RegisterVehicleInfoActivity.this, ActivityRegisterVehicleAdd.class);
        intent.putExtra("isEdicao", false);
        intent.putExtra("idAnuncio", id);
        intent.putExtra("fuelConsumption", fuelConsumption);
        intent.putExtra("fuelConsumptionFlexFuel", fuelConsumptionFlexFuel);
        intent.putExtra("fuelUnitPrice", fuelUnitPrice);
        startActivity(intent);
    }

}
