/*
 * Collects the profile's postal address. The user types a CEP, the CEP watcher asks the CEP
 * endpoint for the matching location once the code reaches full length, and fillAddress copies
 * that location into the form fields. The serialized profile from the arguments seeds the form
 * when its address already has a zip code; otherwise the detail fields stay hidden until a lookup
 * succeeds. Continue validates the fields, and saveAddress writes them into the looked-up
 * location's address, or into the profile's own address when no lookup happened, before sending it
 * to the profile endpoint. previousCepLength and location are the state shared by the watcher, the
 * lookup callback and the save.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.mapper.address.CepLocationMapper;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util.ViewUtils;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.repository.endpoints.CepEndPoint;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.address.CepVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

import java.text.MessageFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileAddressFragment extends BaseFragment {

    // region Attributes

    ProfileNewVO profile;

    // region UI Inputs
    TextView stepLabel;
    EditText cepField;
    EditText streetField;
    EditText numberField;

    /**
     * The only address input that validateFields lets stay empty.
     */
    EditText complementField;
    EditText neighborhoodField;
    EditText cityField;
    EditText stateField;
    TextView titleView;

    Button continueButton;
    TextView skipView;
    // endregion

    // CEP field text
    String lastCep;
    /**
     * Length of the CEP text after the last change, so the watcher can tell typing that lengthens
     * the code from deletions or replacements.
     */
    int previousCepLength;
    /**
     * Full length the current CEP text must reach before a lookup runs: 9 when it contains a
     * hyphen, 8 when it does not.
     */
    int cepLength;

    // Location param
    LocationVO location;
    // endregion

    // region Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile arrives serialized under ProfileNewVO's simple name. Without it, profile
        // stays null, and bindViews reads its address unconditionally.
        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(ProfileNewVO.class.getSimpleName())) {
                this.profile = (ProfileNewVO) args.getSerializable(ProfileNewVO.class.getSimpleName());
            }
        }
    }

    // endregion

    // region Fragment lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_register_profile_3_address, container, false);

        bindViews(view);

        return view;
    }

    // endregion

    // region Listeners and Binders
    void bindViews(View view) {

        this.stepLabel          = (TextView) view.findViewById(R.id.tvProfileStepLabel);
        this.titleView          = (TextView) view.findViewById(R.id.tvTitle);

        this.cepField           = (EditText) view.findViewById(R.id.etCEP);
        this.streetField        = (EditText) view.findViewById(R.id.etStreet);
        this.numberField        = (EditText) view.findViewById(R.id.etNumber);

        this.complementField    = (EditText) view.findViewById(R.id.etComplement);
        this.neighborhoodField  = (EditText) view.findViewById(R.id.etNeighborhood);
        this.cityField          = (EditText) view.findViewById(R.id.etCity);
        this.stateField         = (EditText) view.findViewById(R.id.etState);

        this.continueButton     = (Button) view.findViewById(R.id.btnContinueRegister);
        this.skipView           = (TextView) view.findViewById(R.id.tvSkip);

        ((ActivityProfileRegister) getBaseActivity()).populateProfile(view);
        ((ActivityProfileRegister) getBaseActivity()).setupCloseButton(skipView);

        // The label's own text is used as a MessageFormat pattern, with {0} filled by 3 and {1} by
        // 6, marking this as the third of six registration steps.
        String stepText = MessageFormat.format(this.stepLabel.getText().toString(), String.valueOf(3), String.valueOf(6));

        setTextOnUi(this.stepLabel, stepText);

        // This watcher is registered once, here, so each CEP edit runs it once.
        this.cepField.addTextChangedListener(createCepWatcher());

        // A stored zip code is taken to mean the address was saved before, so every field is
        // refilled from it. With none, the detail fields are hidden until fillAddress shows them.
        AddressVO addressVO = profile.getAddress();

        if (StringUtils2.isNotBlank(addressVO.getZipCode())) {
            setTextOnUi(this.streetField, addressVO.getFormattedAddress());
            setTextOnUi(this.numberField, addressVO.getStreetNumber());
            setTextOnUi(this.complementField, addressVO.getComplement());
            setTextOnUi(this.neighborhoodField, addressVO.getNeighborhood());
            setTextOnUi(this.cityField, addressVO.getCity());
            setTextOnUi(this.stateField, addressVO.getState());
        } else {
            hideView(this.streetField);
            hideView(this.numberField);
            hideView(this.complementField);
            hideView(this.neighborhoodField);
            hideView(this.cityField);
            hideView(this.stateField);
        }

        this.continueButton.setOnClickListener(createContinueListener());

        setTextOnUi(this.titleView, getString(R.string.title_profile_register_address));
    }

    View.OnClickListener createContinueListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateFields()) {
                    saveAddress();
                }
            }
        };
    }
    // endregion

    // region Validation Methods
    boolean validateFields() {
        // Checks run in order and only the first missing value is reported. The complement is
        // never checked.
        boolean valid = false;

        if (!Validators.isFilled(this.cepField.getText().toString().trim())) {
            showMessage(R.string.validation_cep_invalid);
        }
        else if (StringUtils2.isBlank(this.streetField.getText().toString())) {
            showMessage(R.string.msg_error_route);
        }
        else if (StringUtils2.isBlank(this.numberField.getText().toString())) {
            showMessage(R.string.msg_error_codigo_numero);
        }
        else if (StringUtils2.isBlank(this.neighborhoodField.getText().toString())) {
            showMessage(R.string.msg_error_neighborhood);
        }
        else if (StringUtils2.isBlank(this.cityField.getText().toString())) {
            showMessage(R.string.msg_error_city);
        }
        else if (StringUtils2.isBlank(this.stateField.getText().toString())) {
            showMessage(R.string.msg_error_state);
        }
        else {
            valid = true;
        }

        return valid;
    }
    // endregion

    // region Loaders

    private void loadAddressFromCep(String cep) {
        // The callback hides progress on both outcomes, including a response whose CEP is null.
        showProgress();

        Callback<CepVO> callback = new Callback<CepVO>() {

            @Override
            public void success(CepVO cepVO, Response response) {
                onCepLoaded(cepVO, response);
            }

            public void onCepLoaded(CepVO vo, Response _response) {
                // A response without a CEP is treated as no match. The toast is shown and the form
                // is left as it is.
                if (vo.getCep() == null) {
                    DialogUtils.showToast(
                            getBaseActivity(),
                            getString(R.string.activity_register_address_load_via_cep_error)
                    );
                } else {
                    // The mapped location is kept in the field, so saveAddress later edits and
                    // sends this object rather than the profile's stored address.
                    location = CepLocationMapper.toLocation(vo);

                    fillAddress(location);

                    numberField.requestFocus();
                }

                hideProgress();
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);

                hideProgress();
            }
        };

        RestClientFactory
                .createForUrl(CepEndPoint.class, Urls.getApiBaseUrl())
                .find(cep, callback);
    }

    public void fillAddress(LocationVO location) {
        // Fill in address info
        AddressVO address = location.getAddress();

        if (address.getZipCode() != null) {
            // The zip code is unmasked and then masked again as #####-###, so it always displays
            // with the hyphen, with the cursor placed at the end.
            String unmasked = TextMask.unmask(address.getZipCode());

            // Setting the CEP text runs the CEP watcher at once, and that call may clear the
            // address fields. Filling them below, after this line, keeps the fetched values.
            this.cepField.setText(TextMask.applyMask("#####-###", unmasked));
            this.cepField.setSelection(this.cepField.getText().length());
        }

        this.streetField.setText(address.getRoute());
        this.stateField.setText(address.getAdministrativeArea1());
        this.numberField.setText(address.getStreetNumber());
        this.neighborhoodField.setText(address.getNeighborhood());
        this.cityField.setText(address.getLocality());
        this.complementField.setText(address.getComplement());

        showView(this.streetField);
        showView(this.numberField);
        showView(this.complementField);
        showView(this.neighborhoodField);
        showView(this.cityField);
        showView(this.stateField);

        // Continue is enabled only when the location carries a non-empty zip code.
        if (address.getZipCode() != null && !address.getZipCode().isEmpty()) {
            ViewUtils.setEnabledWithAlpha(this.continueButton, true);
        } else {
            ViewUtils.setEnabledWithAlpha(this.continueButton, false);
        }

        // Records the masked length, so the next edit is compared against the text as it now
        // appears.
        previousCepLength = cepField.getText().length();
    }

    private void saveAddress() {
        // The chosen AddressVO is changed in place, so it ends up holding the values sent in this
        // request.
        AddressVO address = location != null ? location.getAddress() : profile.getAddress();

        // The CEP is stored as displayed, with the hyphen when the mask or the user added one.
        address.setZipCode(this.cepField.getText().toString());
        address.setRoute(this.streetField.getText().toString());
        address.setNeighborhood(this.neighborhoodField.getText().toString());
        address.setLocality(this.cityField.getText().toString());
        address.setAdministrativeArea1(this.stateField.getText().toString());
        address.setComplement(this.complementField.getText().toString());
        address.setStreetNumber(this.numberField.getText().toString());

        showProgress();

        // Only the failure path hides progress. Success hands over to the activity's
        // reloadProfile.
        ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void success(Void aVoid, Response response) {
                onSaved(aVoid, response);
            }

            public void onSaved(Void vo, Response response) {

                ((ActivityProfileRegister) getBaseActivity()).reloadProfile();
            }

            @Override
            public void failure(RetrofitError error) {
                hideProgress();

                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        };

        endPoint.updateAddress(address, callback);
    }

    TextWatcher createCepWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lastCep = s.toString();

                // A masked CEP has 9 characters, an unmasked one 8
                cepLength = lastCep.contains("-")
                        ? 9
                        : 8;

                // Example: typing 01001-000 one character at a time reaches length 9 with a
                // hyphen, and 9 is longer than the previous 8, so the lookup runs once. Typing
                // 01001000 triggers it at 8 characters.
                if (s.length() > previousCepLength && s.length() == cepLength) {
                    loadAddressFromCep(lastCep);
                } else {
                    // Every other edit empties the address fields and disables Continue until a
                    // new lookup fills them. This includes each keystroke before the code is
                    // complete and any deletion.
                    clearAddressFields();
                    ViewUtils.setEnabledWithAlpha(continueButton, false);
                }

                // Updated after the branch, so the comparison above always uses the length from
                // before this edit.
                previousCepLength = s.length();
            }
        };
    }

    private void clearAddressFields() {
        // Only the detail fields are cleared. The CEP field is left alone, so this does not
        // re-enter the watcher.
        this.streetField.setText("");
        this.stateField.setText("");
        this.numberField.setText("");
        this.neighborhoodField.setText("");
        this.cityField.setText("");
        this.complementField.setText("");
    }
    // endregion
}
