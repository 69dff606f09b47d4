/*
 * Lets the user enter or correct a postal address and returns it as a location result. onCreate
 * builds the location model and lookup presenter and seeds the model from the intent extras. The
 * first onResume asks the presenter for the current address, and the LocationView callbacks then
 * fill the form, disable saving or show an error. Edits to the CEP field start a lookup once the
 * code reaches full length, and any other edit clears the address fields. Saving validates the
 * form, copies it into the model, geocodes it on a worker thread and finishes with result code
 * 234.
 */
package br.com.lorvazo.oficial.main.activities.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.GeocoderUtils;
import br.com.lorvazo.oficial.util.KeyboardUtils;
import br.com.lorvazo.oficial.util.ViewUtils;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.address.lookup.AddressLookup;
import br.com.lorvazo.oficial.main.address.lookup.AddressLookupPresenter;
import br.com.lorvazo.oficial.main.location.LocationInfo;
import br.com.lorvazo.oficial.main.location.LocationInfoImpl;
import br.com.lorvazo.oficial.main.view.location.LocationView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class RegisterAddressActivity extends LorvazoBaseActivity implements TextWatcher, LocationView {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.edit_cep)
    protected AppCompatEditText editCep;
    @Bind(R.id.edit_street)
    protected AppCompatEditText editStreet;
    @Bind(R.id.edit_number)
    protected AppCompatEditText editNumber;
    @Bind(R.id.etComplement)
    protected AppCompatEditText editComplement;
    @Bind(R.id.etNeighborhood)
    protected AppCompatEditText editNeighborhood;
    @Bind(R.id.etCity)
    protected AppCompatEditText editCity;
    @Bind(R.id.etState)
    protected AppCompatEditText editState;
    @Bind(R.id.btnSaveAddress)
    protected Button btnSaveAddress;

    /**
     * Holds the location being edited. It is seeded from extras, shared with the presenter, and
     * mutated and returned on save.
     */
    private LocationInfo addressModel;

    private AddressLookup presenter;
    private String lastZipCode;
    /**
     * The CEP length after the last change, so afterTextChanged can tell growth from deletion.
     */
    private int previousLength;
    private int expectedLength;
    /**
     * Becomes true after the first onResume, so returning to the screen does not reload the
     * current address over the user's edits.
     */
    private boolean addressLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_address);
        // The model must exist before the presenter receives it and before loadIntentExtras writes
        // into it.
        addressModel = new LocationInfoImpl();
        presenter = new AddressLookupPresenter(addressModel, this);

        loadIntentExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText(R.string.activity_register_address_title);

        if (!addressLoaded) {
            presenter.showCurrentAddress();
            addressLoaded = true;
        }

        // Fewer than 8 characters cannot be a full CEP, so the keyboard opens on the CEP field.
        // Focus and the caret at the end are applied 500 ms later.
        if (editCep.getText().length() < 8) {
            KeyboardUtils.showKeyboard(this, editCep);

            editCep.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editCep.requestFocus();
                    editCep.setSelection(editCep.getText().length());
                }
            }, 500L);
        }
    }

    @Override
    public void setupListeners() {
        // The activity watches its own CEP field. showLocation detaches this watcher while it
        // fills the form programmatically.
        editCep.addTextChangedListener(this);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_register_address);
    }

    @Override
    protected ProgressBar getProgressBar() {
        // Loading is shown through the application-wide indicator in leaveApp, not through a
        // screen progress bar.
        return null;
    }

    @Override
    public void leaveApp() {
        LorvazoApplication.getInstance().showLoading(this);
    }

    @Override
    public void resetApplication() {
        // This is called from the save worker thread, so hiding the indicator is posted through
        // the inherited handler instead of running inline.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LorvazoApplication.getInstance().hideLoading();
            }
        });
    }

    @Override
    public void close() {
        showNetworkError();
    }

    private void loadIntentExtras() {
        // LOCATION_EXTRA takes precedence. Only without it is ZIP_CODE_EXTRA used, and it sets the
        // label while NUMBER_EXTRA, possibly null, sets the note. With neither extra the model is
        // left unchanged.
        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().getSerializable("LOCATION_EXTRA") != null) {
                addressModel.setLocation((LocationVO) getIntent().getExtras().getSerializable("LOCATION_EXTRA"));
            } else if (getIntent().getExtras().getString("ZIP_CODE_EXTRA") != null) {
                addressModel.setLabel(getIntent().getExtras().getString("ZIP_CODE_EXTRA"));
                addressModel.setNote(getIntent().getExtras().getString("NUMBER_EXTRA"));
            }
        }
    }

    @Override
    public void showLocation(LocationVO location) {
        // The watcher is detached so the setText calls below do not start a lookup or clear the
        // fields through afterTextChanged.
        editCep.removeTextChangedListener(this);
        AddressVO address = location.getAddress();

        if (address.getZipCode() != null) {
            String zipCode = TextMask.unmask(address.getZipCode());
            // The code is reformatted to the #####-### pattern, and the caret is moved to its end.
            editCep.setText(TextMask.applyMask("#####-###", zipCode));
            editCep.setSelection(editCep.getText().length());
        }

        editStreet.setText(address.getRoute());
        editState.setText(address.getAdministrativeArea1());
        editNumber.setText(address.getStreetNumber());
        editNeighborhood.setText(address.getNeighborhood());
        editCity.setText(address.getLocality());
        editComplement.setText(address.getComplement());

        // Saving is enabled only when the location carries a non-empty zip code, which also hides
        // the keyboard.
        if (address.getZipCode() == null || address.getZipCode().isEmpty()) {
            ViewUtils.setEnabledWithAlpha(btnSaveAddress, false);
        } else {
            KeyboardUtils.hideKeyboard(this);
            ViewUtils.setEnabledWithAlpha(btnSaveAddress, true);
        }

        // The baseline is reset to the shown length. For example, a displayed "#####-###" has
        // length 9, so deleting one character gives 8, which is not greater than 9, and the fields
        // are cleared instead of looked up.
        previousLength = editCep.getText().length();
        editCep.addTextChangedListener(this);
    }

    @Override
    public void showAddress(String address, String number) {
        // Unlike showLocation, this keeps the watcher attached, so afterTextChanged runs on the
        // new CEP text.
        editCep.setText(address);
        editNumber.setText(number);
    }

    @Override
    public void showEmpty2() {
        ViewUtils.setEnabledWithAlpha(btnSaveAddress, false);
    }

    @Override
    public void showError() {
        final MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        };

        // The dialog is posted through the handler, so this callback can be called from a non-UI
        // thread. Its button only dismisses the dialog.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(RegisterAddressActivity.this, R.string.activity_register_address_load_via_cep_error, callback);
            }
        });
    }

    @OnClick(R.id.btnSaveAddress)
    protected void onClickBtSaveAddress() {
        // When any required field is empty the click does nothing more; no field is marked and no
        // loading starts.
        if (validateFields()) {
            updateAddressFromFields();
            saveAddressAsync();
        }
    }

    private void saveAddressAsync() {
        // The loading indicator appears before the worker starts, because geocoding blocks and
        // runs off the UI thread.
        leaveApp();

        new Thread() {
            public void run() {
                LocationVO location = addressModel.getLocation();

                // The query has the form "route,number - locality - state", for example "Rua A,10
                // - Cidade - SP".
                String searchAddress = location.getAddress().getRoute() + "," + location.getAddress().getStreetNumber()
                        + " - " + location.getAddress().getLocality() + " - " + location.getAddress().getAdministrativeArea1();
                double[] latLng = GeocoderUtils.geocode(getApplicationContext(), searchAddress);

                // When geocoding returns null the location keeps whatever coordinates it already
                // had; index 0 is latitude and index 1 is longitude.
                if (latLng != null) {
                    location.setLatitude(latLng[0]);
                    location.setLongitude(latLng[1]);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("LOCATION_EXTRA", location);

                Intent result = new Intent();
                result.putExtras(bundle);
                // The caller receives result code 234 with the location under LOCATION_EXTRA. The
                // loading indicator is then hidden and the activity finished, both from the worker
                // thread.
                setResult(234, result);
                resetApplication();
                finish();
            }
        }.start();
    }

    private void updateAddressFromFields() {
        // Requires the model's location and its address to be non-null, set either by the extras
        // or by the presenter. The zip code is stored exactly as typed, masked or not.
        AddressVO address = addressModel.getLocation().getAddress();

        address.setZipCode(editCep.getText().toString());
        address.setRoute(editStreet.getText().toString());
        address.setNeighborhood(editNeighborhood.getText().toString());
        address.setLocality(editCity.getText().toString());
        address.setAdministrativeArea1(editState.getText().toString());
        address.setComplement(editComplement.getText().toString());
        address.setStreetNumber(editNumber.getText().toString());
    }

    private boolean validateFields() {
        // Every check runs even after one fails, and valid stays false once any check is false.
        // Complement and CEP are not required.
        boolean valid = isFieldFilled(editStreet, R.string.msg_error_route);
        valid = (isFieldFilled(editNumber, R.string.msg_erro_numero)) ? valid : false;
        valid = (isFieldFilled(editNeighborhood, R.string.msg_error_neighborhood)) ? valid : false;
        valid = (isFieldFilled(editCity, R.string.msg_error_city)) ? valid : false;
        valid = (isFieldFilled(editState, R.string.msg_error_state)) ? valid : false;

        return valid;
    }

    private boolean isFieldFilled(AppCompatEditText field, @StringRes int error) {
        // Only an empty string fails, so text of spaces alone counts as filled.
        if (field.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        lastZipCode = s.toString();
        // a masked CEP has 9 characters, an unmasked one 8
        expectedLength = (lastZipCode.contains("-")) ? 9 : 8;

        // A lookup starts only when the text grew and reached exactly the expected length. Each
        // shorter keystroke, deletion or overlong paste instead clears the address fields and
        // disables saving.
        if (s.length() > previousLength && s.length() == expectedLength) {
            presenter.lookupCep(getApplicationContext(), lastZipCode);
        } else {
            clearAddressFields();
            ViewUtils.setEnabledWithAlpha(btnSaveAddress, false);
        }

        previousLength = s.length();
    }

    private void clearAddressFields() {
        // The CEP field is left alone because it is the field being edited; this also avoids
        // re-entering afterTextChanged.
        editStreet.setText("");
        editState.setText("");
        editNumber.setText("");
        editNeighborhood.setText("");
        editCity.setText("");
        editComplement.setText("");
    }
}
