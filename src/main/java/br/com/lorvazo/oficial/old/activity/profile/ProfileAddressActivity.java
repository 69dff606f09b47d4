/*
 * Lets the user edit the profile address, filling street, neighbourhood, city and state from a CEP
 * lookup. The profile comes from the intent and seeds the form. A watcher on the zip field starts
 * a lookup when a full-length CEP is typed and clears the other fields otherwise. A successful
 * lookup stores a LocationVO in location and writes it back into the form through showLocation.
 * Confirming validates the form, then either runs the lookup if none has happened yet or copies
 * the fields into that location's address, sends it to the profile endpoint and returns the saved
 * address to the caller.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.helper.ValidationHelper;
import br.com.lorvazo.oficial.helper.ViewHelper;
import br.com.lorvazo.oficial.helper.common.TextHelper;
import br.com.lorvazo.oficial.helper.common.ui.ToastHelper;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.endpoints.CepEndPoint;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.repository.mapper.address.CepLocationMapper;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.vo.address.CepVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileAddressActivity extends BaseActivity {

    ProfileNewVO profile;
    EditText zipField;
    EditText streetField;
    EditText numberField;
    EditText complementField;
    EditText neighborhoodField;
    EditText cityField;
    EditText stateField;
    Button confirmButton;

    /**
     * Latest zip text, seeded from the profile and updated by the watcher; saveAddress uses it
     * when no lookup has run yet.
     */
    String zipCode;
    /**
     * Zip length seen on the previous watcher call, so the watcher can tell typing forward from
     * deleting.
     */
    int zipLength;
    int expectedZipLength;
    /**
     * Result of the last successful CEP lookup; null until one succeeds, and saveAddress writes
     * into its address.
     */
    LocationVO location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, keyed by the class's simple name; fillFields assumes both
        // the profile and its address are present.
        profile = (ProfileNewVO) getIntent().getSerializableExtra(ProfileNewVO.class.getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_profile);
        setupToolbarWithTitle(getString(R.string.title_address));
        bindViews();
    }

    void bindViews() {
        zipField = (EditText) findViewById(R.id.etCEP);
        streetField = (EditText) findViewById(R.id.etStreet);
        numberField = (EditText) findViewById(R.id.etNumber);
        complementField = (EditText) findViewById(R.id.etComplement);
        neighborhoodField = (EditText) findViewById(R.id.etNeighborhood);
        cityField = (EditText) findViewById(R.id.etCity);
        stateField = (EditText) findViewById(R.id.etState);
        confirmButton = (Button) findViewById(R.id.btnConfirmAddress);

        fillFields();

        // The watcher is attached after fillFields, so putting the stored zip into the field does
        // not start a lookup.
        zipField.addTextChangedListener(createZipWatcher());
        confirmButton.setOnClickListener(createConfirmListener());
    }

    void fillFields() {
        AddressVO address = profile.getAddress();
        String zip = address.getZipCode();
        setTextSafely(zipField, zip);
        zipCode = zip;
        // Without a stored zip, the detail fields stay hidden until a lookup shows them.
        if (TextHelper.isNotEmpty(address.getZipCode())) {
            setTextSafely(streetField, address.getRoute());
            setTextSafely(numberField, address.getStreetNumber());
            setTextSafely(complementField, address.getComplement());
            setTextSafely(neighborhoodField, address.getNeighborhood());
            setTextSafely(cityField, address.getCity());
            setTextSafely(stateField, address.getState());
        } else {
            goneView(streetField);
            goneView(numberField);
            goneView(complementField);
            goneView(neighborhoodField);
            goneView(cityField);
            goneView(stateField);
        }
    }

    View.OnClickListener createConfirmListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields()) {
                    saveAddress();
                }
            }
        };
    }

    /**
     * Checks fields in form order and reports only the first failure, so the user fixes one field
     * per tap.
     */
    boolean validateFields() {
        boolean valid = true;

        if (!ValidationHelper.isValidCep(zipField.getText().toString().trim())) {
            showMessageRes(R.string.validation_cep_invalid);
            valid = false;
        } else if (TextHelper.isEmpty(streetField.getText().toString())) {
            showMessageRes(R.string.msg_error_route);
            valid = false;
        }else if (TextHelper.isEmpty(numberField.getText().toString())) {
            showMessageRes(R.string.msg_error_codigo_numero);
            valid = false;
         } else if (TextHelper.isEmpty(neighborhoodField.getText().toString())) {
            showMessageRes(R.string.msg_error_neighborhood);
            valid = false;
        } else if (TextHelper.isEmpty(cityField.getText().toString())) {
            showMessageRes(R.string.msg_error_city);
            valid = false;
        } else if (TextHelper.isEmpty(stateField.getText().toString())) {
            showMessageRes(R.string.msg_error_state);
            valid = false;
        }

        return valid;
    }

    private void lookupCep(String cep) {
        showProgress();
        CepEndPoint cepEndPoint = RestClientFactory.createForUrl(CepEndPoint.class, Urls.getApiBaseUrl());
        cepEndPoint.find(cep, new Callback<CepVO>() {
            @Override
            public void success(CepVO cepVO, Response response) {
                // A reply without a CEP means the code was not found: a toast is shown and
                // location keeps its previous value.
                if (cepVO.getCep() == null) {
                    ToastHelper.showToast(getBaseActivity(),
                            getString(R.string.activity_register_address_load_via_cep_error));
                } else {
                    location = CepLocationMapper.toLocation(cepVO);
                    showLocation(location);
                }
                hideProgress();
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
                hideProgress();
            }
        });
    }

    public void showLocation(LocationVO location) {
        AddressVO address = location.getAddress();
        if(address.getZipCode() != null){
            String unmasked = TextMask.unmask(address.getZipCode());
            // The zip is normalised to the masked form; for example "12345678" becomes
            // "12345-678".
            String masked = TextMask.applyMask("#####-###", unmasked);
            // This setText runs the zip watcher, which may clear the fields and disable confirm.
            // That is why the fields and the button state are written only after it.
            zipField.setText(masked);
            zipField.setSelection(zipField.getText().length());
        }

        streetField.setText(address.getRoute());
        stateField.setText(address.getAdministrativeArea1());

        numberField.setText(address.getStreetNumber());
        neighborhoodField.setText(address.getNeighborhood());
        cityField.setText(address.getLocality());
        complementField.setText(address.getComplement());

        showView(streetField);
        showView(numberField);
        showView(complementField);
        showView(neighborhoodField);
        showView(cityField);
        showView(stateField);

        // Confirm is enabled only when the lookup returned a non-empty zip.
        if (address.getZipCode() != null && !address.getZipCode().isEmpty()) {
            ViewHelper.setEnabledWithAlpha(confirmButton,true);
        } else {
            ViewHelper.setEnabledWithAlpha(confirmButton,false);
        }

        // Resets the baseline so the next edit is measured against the text just written.
        zipLength = zipField.getText().length();
    }

    private void saveAddress() {
        // With no lookup done yet, for example when the form was prefilled from the profile,
        // confirming only looks up zipCode. The user must confirm again once location is set.
        if (location == null) {
            lookupCep(zipCode);
        } else {
            // The looked-up address object is changed in place with the form text, so values the
            // user edited replace the lookup values.
            final AddressVO address = location.getAddress();
            address.setZipCode(zipField.getText().toString());
            address.setRoute(streetField.getText().toString());
            address.setNeighborhood(neighborhoodField.getText().toString());
            address.setLocality(cityField.getText().toString());
            address.setAdministrativeArea1(stateField.getText().toString());
            address.setComplement(complementField.getText().toString());
            address.setStreetNumber(numberField.getText().toString());

            showProgress();
            ProfileEndPoint profileEndPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
            profileEndPoint.updateAddress(address, new Callback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    // hideProgress is not called on this path; returnAddress finishes the
                    // activity.
                    returnAddress(address);
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgress();
                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                }
            });
        }
    }

    TextWatcher createZipWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                zipCode = s.toString();
                // a masked CEP has 9 characters, an unmasked one 8
                int c = zipCode.contains("-")?9:8;
                expectedZipLength = c;
                // A lookup fires only when the text grew and reached full length. Typing
                // "12345-67" (8 characters, dash present, so 9 expected) clears the fields; the
                // next digit gives "12345-678", which triggers a lookup. Deleting any character
                // clears the fields and disables confirm.
                if (s.length() > zipLength && s.length() == expectedZipLength) {
                    lookupCep(zipCode);
                } else {
                    // Passing true also empties number and complement.
                    clearAddressFields(true);
                    ViewHelper.setEnabledWithAlpha(confirmButton,false);
                }
                zipLength = s.length();
            }
        };
    }

    private void clearAddressFields(boolean clearAll) {
        streetField.setText("");
        stateField.setText("");
        neighborhoodField.setText("");
        cityField.setText("");
        if(clearAll){
            numberField.setText("");
            complementField.setText("");
        }
    }

    public void returnAddress(AddressVO address){
        Bundle data = new Bundle();
        data.putSerializable("ADDRESS_EDIT_DATA", address);
        Intent intent = new Intent();
        intent.putExtras(data);
        // The caller receives result code 21, with the saved address under "ADDRESS_EDIT_DATA".
        setResult(21, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
