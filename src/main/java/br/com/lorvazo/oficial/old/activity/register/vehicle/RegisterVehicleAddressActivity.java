/*
 * Collects the address for the vehicle registration flow, checks the visible fields when the user
 * confirms, and sends the address to the profile endpoint before moving on to the vehicle info
 * screen. onCreate binds the views and hides every section below the postal code field. onResume
 * reads the profile passed in the launching intent. A confirm click runs the checks in onClick,
 * which then calls saveAddress; its success callback stores the returned profile and calls
 * openVehicleInfo to pass it on. Back and Up both go to RegisterVehicleUserProfileActivity with
 * clear-top instead of finishing.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.old.view.NativelyCustomTextView;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.address.CepVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterVehicleAddressActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.etCep)
    EditText etCep;
    @Bind(R.id.rlRoute)
    RelativeLayout rlRoute;
    @Bind(R.id.etRoute)
    EditText etRoute;
    @Bind(R.id.rlNumber)
    RelativeLayout rlNumber;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.rlComplement)
    RelativeLayout rlComplement;
    @Bind(R.id.etComplement)
    EditText etComplement;
    @Bind(R.id.rlBairro)
    RelativeLayout rlBairro;
    @Bind(R.id.etNeighborhood)
    EditText etNeighborhood;
    @Bind(R.id.rlLocation)
    RelativeLayout rlCidade;
    @Bind(R.id.tvCidadeValue)
    NativelyCustomTextView tvCidadeValue;
    @Bind(R.id.rlEstado)
    RelativeLayout rlEstado;
    @Bind(R.id.tvEstadoValue)
    NativelyCustomTextView tvEstadoValue;
    @Bind(R.id.rlConfirmaEndereco)
    RelativeLayout rlConfirmaEndereco;
    @Bind(R.id.btConfirmaEndereco)
    Button btConfirmaEndereco;


    /**
     * Mask pattern handed to TextMask for the postal code field; the hyphen sits between a
     * five-slot group and a three-slot group.
     */
    public String cepMask = "#####-###";
    /**
     * Postal code lookup result.
     */
    private CepVO cepInfo;
    /**
     * Set from the intent in onResume, replaced by the server's reply after a successful save, and
     * forwarded to RegisterVehicleInfoActivity.
     */
    private ProfileNewVO profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_address);
        ButterKnife.bind(this);
        setupToolbarWithTitle(getString(R.string.title_address));
        setupViews();
    }

    public void setupViews() {

        // Attaches the mask watcher so the postal code is formatted as the user types.
        etCep.addTextChangedListener(TextMask.createMaskWatcher(cepMask, etCep));
        etCep.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

        // INVISIBLE keeps each hidden section's layout space reserved, so revealing it later does
        // not shift the screen.
        rlRoute.setVisibility(RelativeLayout.INVISIBLE);
        rlNumber.setVisibility(RelativeLayout.INVISIBLE);
        etNumber.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Light.otf"));

        rlComplement.setVisibility(RelativeLayout.INVISIBLE);
        etComplement.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Light.otf"));

        rlBairro.setVisibility(RelativeLayout.INVISIBLE);
        rlCidade.setVisibility(RelativeLayout.INVISIBLE);
        rlEstado.setVisibility(RelativeLayout.INVISIBLE);
        rlConfirmaEndereco.setVisibility(RelativeLayout.INVISIBLE);

        btConfirmaEndereco.setOnClickListener(this);
        btConfirmaEndereco.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The extra key is the simple class name, the same key openVehicleInfo writes; because
            // this runs on every resume, it overwrites any profile stored by an earlier save.
            profile = (ProfileNewVO) bundle.getSerializable(ProfileNewVO.class.getSimpleName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // CLEAR_TOP removes every activity above RegisterVehicleUserProfileActivity if it
                // is already in the task, this screen included.
                Intent upIntent = new Intent(this, RegisterVehicleUserProfileActivity.class);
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
        // super is not called, so Back never just finishes this screen; it always takes the same
        // clear-top route as Up.
        Intent upIntent = new Intent(this, RegisterVehicleUserProfileActivity.class);
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(upIntent);
    }

    public void saveAddress() {

        // Every field comes from the form views that onClick has already checked.
        AddressVO address = new AddressVO();
        address.setRoute(etRoute.getText().toString());
        address.setStreetNumber(etNumber.getText().toString());
        address.setNeighborhood(etNeighborhood.getText().toString());
        address.setComplement(etComplement.getText().toString());
        address.setLocality(tvCidadeValue.getText().toString());
        address.setAdministrativeArea1(tvEstadoValue.getText().toString());
        // The hyphen is stripped before sending, so "12345-678" is stored as "12345678".
        address.setZipCode(etCep.getText().toString().replace("-", ""));

        // A new profile carrying only the address is sent; no other profile field is set on it.
        ProfileNewVO customer = new ProfileNewVO();
        customer.setAddress(address);

        ProfileEndPoint endPoint = RestClientFactory.createForPrimaryUrl(ProfileEndPoint.class);
        endPoint.profileEditComplete(customer, new Callback() {
            @Override
            public void success(Object o, Response response) {
                // The raw Callback hands over an Object, cast here to the ProfileNewVO the
                // endpoint returns.
                onProfileSaved((ProfileNewVO) o, response);
            }

            @Override
            public void failure(RetrofitError error) {
                resetApplication();
                new ApiErrorHandler(RegisterVehicleAddressActivity.this, error).reportError();
            }

            public void onProfileSaved(ProfileNewVO newProfile, Response response) {
                profile = newProfile;
                openVehicleInfo();
            }
        });
        // The loading indicator is shown after the request is queued, so it appears while the call
        // is in flight.
        LorvazoApplication.getInstance().showLoading(this);
    }

    public void openVehicleInfo() {
        Intent intent = new Intent(RegisterVehicleAddressActivity.this, RegisterVehicleInfoActivity.class);
        intent.putExtra(ProfileNewVO.class.getSimpleName(),profile);

        startActivity(intent);
        resetApplication();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btConfirmaEndereco:
                // The checks read the route, neighbourhood, city and state views, and
                // saveAddress sends these same values.
                String route = etRoute.getText().toString();
                String number = etNumber.getText().toString();
                String neighborhood = etNeighborhood.getText().toString();
                String city = tvCidadeValue.getText().toString();
                String state = tvEstadoValue.getText().toString();

                // The last failing field decides the message shown
                boolean ok = true;
                String msg = "";
                if (route == null || route.isEmpty()) {
                    ok = false;
                    msg = getString(R.string.msg_error_route);
                }
                if (number == null || number.isEmpty()) {
                    ok = false;
                    msg = getString(R.string.msg_erro_numero);
                }
                if (neighborhood == null || neighborhood.isEmpty()) {
                    ok = false;
                    msg = getString(R.string.msg_error_neighborhood);
                }
                if (city == null || city.isEmpty()) {
                    ok = false;
                    msg = getString(R.string.msg_error_city);
                }
                if (state == null || state.isEmpty()) {
                    ok = false;
                    msg = getString(R.string.msg_error_state);
                }
                // ok stays true only when all five values are non-empty; with both number and city
                // empty, for example, the toast shows the city message because city is checked
                // later.
                if (ok) {
                    saveAddress();
                } else {
                    Toast.makeText(RegisterVehicleAddressActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
