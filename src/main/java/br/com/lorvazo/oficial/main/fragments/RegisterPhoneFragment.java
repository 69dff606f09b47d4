/*
 * Step 2 of the six-step profile registration. It collects a phone number and a country dial code,
 * sends them to the profile endpoint, and on success adds RegisterPhoneCodeFragment on top with
 * the number as its argument. onCreate reads the optional profile and loads the country list JSON
 * from assets. bindViews then calls loadCountries, which parses that JSON into two parallel lists
 * that feed the spinner. Continue validates the number first, then builds the request from the
 * text field and the selected country.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.progress.logging.Logger2;
import br.com.lorvazo.oficial.vo.address.CountryCodeVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPhoneFragment extends BaseFragment{

    ProfileNewVO profile;
    TextView stepLabel;
    EditText phoneField;
    PhoneNumberVO phone;
    TextView titleView;
    Button continueButton;
    TextView skipView;
    Spinner countrySpinner;
    /**
     * Raw country list from assets. It stays null if loading throws, and loadCountries then ends
     * in its catch.
     */
    String countriesJson;
    /**
     * Parallel to countries: index i holds the spinner label for countries.get(i), so a spinner
     * position indexes both lists.
     */
    ArrayList<String> dialLabels;
    ArrayList<CountryCodeVO> countries;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null && args.containsKey(ProfileNewVO.class.getSimpleName())){
            profile = (ProfileNewVO)args.getSerializable(ProfileNewVO.class.getSimpleName());
        }
        // A loading failure is only logged, and the fragment carries on without the country data.
        try{
            countriesJson = CountryCodeVO.loadJSONFromAsset(getBaseActivity());
        }catch(Exception ex){
            Logger2.logException(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_2_phone, container, false);
        bindViews(view);
        return view;
    }

    void bindViews(View view){
        stepLabel = (TextView)view.findViewById(R.id.tvProfileStepLabel);
        phoneField =(EditText)view.findViewById(R.id.etPhoneNumber);
        countrySpinner = (Spinner)view.findViewById(R.id.spCountryCode);
        titleView = (TextView)view.findViewById(R.id.tvTitle);
        continueButton = (Button)view.findViewById(R.id.btnContinueRegister);
        skipView = (TextView)view.findViewById(R.id.tvSkip);
        ((ActivityProfileRegister)getBaseActivity()).populateProfile(view);
        ((ActivityProfileRegister)getBaseActivity()).setupCloseButton(skipView);

        int stepNumber = 2;
        // Same pattern use as step 1, here giving step 2 of 6.
        String stepLabel = MessageFormat.format(this.stepLabel.getText().toString(),String.valueOf(stepNumber), String.valueOf(6));
        setTextOnUi(this.stepLabel, stepLabel );

        continueButton.setOnClickListener(continueClickListener());

        String title = getString(R.string.title_profile_register_personal_data);
        setTextOnUi(titleView,title);

        loadCountries();
    }

    View.OnClickListener continueClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validatePhone()){
                    final ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
                    showProgress();
                    // The number comes from the text field and the dial code from the country
                    // selected in the spinner.
                    final PhoneNumberVO phoneNumber = Formats.toPhoneNumber(phoneField);
                    // The selected dial code has its non-digits stripped before parsing, so "+55"
                    // becomes 55 and "+1 264" becomes 1264. The spinner position indexes countries
                    // because both lists were filled together.
                    phoneNumber.setCountryCode(Integer.valueOf(countries.get(countrySpinner.getSelectedItemPosition()).getDialCode().replaceAll("\\D", "")));
                    endPoint.updatePhoneNumber(phoneNumber, new Callback<Void>() {
                        @Override
                        public void success(Void aVoid, Response response) {
                            hideProgress();
                            Bundle bundle = new Bundle();
                            // The same object, now holding the country code, goes to the code
                            // step, so resending there sends the identical number.
                            bundle.putSerializable(PhoneNumberVO.class.getSimpleName(),phoneNumber);
                            DialogUtils.showToast(getBaseActivity(), getString(R.string.register_phone_toast));
                            // The code step is added rather than replaced, under its simple class
                            // name as tag; it uses that tag when it pops itself.
                            addFragmentWithArgs(R.id.container,new RegisterPhoneCodeFragment(),bundle,RegisterPhoneCodeFragment.class.getSimpleName());
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            hideProgress();
                            ApiErrorHandler.showRequestError(getBaseActivity(), error);
                        }
                    });
                }
            }
        };
    }

    /**
     * Stores the parsed number in phone and validates only that number; the selected country is
     * not checked.
     */
    boolean validatePhone(){
        boolean passed = true;
        phone = Formats.toPhoneNumber(phoneField);

        if(!Validators.isValidPhone(phone)) {
            DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_phone));
            passed = false;
        }
        return passed;
    }



    /**
     * Builds the spinner data from the JSON array, keeping only entries whose cleaned dial code is
     * a non-zero number. Entries with a missing, empty, "null" or zero dial code are skipped.
     */
    void loadCountries(){

        countries = new ArrayList<>();
        dialLabels = new ArrayList<>();
        try {
            JSONArray countriesObjects = new JSONArray(countriesJson);
            int posicaoBrasil = 0;
            for(int i = 0; i < countriesObjects.length(); i++){
                JSONObject obj = countriesObjects.getJSONObject(i);
                String dialCodeRaw = obj.optString("dial_code","");
                // Strips plus signs, spaces and a literal "null", so "+1 264" becomes "1264". Any
                // other non-digit character makes Integer.valueOf throw, and that ends the whole
                // load in the catch below.
                dialCodeRaw = dialCodeRaw.replace("+","").replace(" ","").replace("null","");
                int dialCode = StringUtils2.isNotBlank(dialCodeRaw) ? Integer.valueOf(dialCodeRaw) : 0;
                if(dialCode != 0) {
                    CountryCodeVO country = new CountryCodeVO();
                    country.setCode(obj.optString("code"));
                    // The stored dial code keeps its original form, such as "+55"; the digits are
                    // extracted later on submit.
                    country.setDialCode(obj.optString("dial_code"));
                    country.setName(obj.optString("name"));
                    if(StringUtils2.equalsSafe(country.getCode(), "BR")){
                        // position in the filtered spinner list, not in the JSON array
                        posicaoBrasil = dialLabels.size();
                    }
                    // Produces labels such as "BR +55     - Brazil" from code, dial code and name.
                    String dialLabelObj = country.getCode() + " " + country.getDialCode() + "     - " + country.getName();
                    dialLabels.add(dialLabelObj);
                    countries.add(country);
                }
            }
            ArrayAdapter<String> dialLabelsAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_dropdown_item, dialLabels);
            countrySpinner.setAdapter(dialLabelsAdapter);
            // Preselects Brazil, or the first entry if no country has code BR.
            countrySpinner.setSelection(posicaoBrasil);
        } catch (Exception  e) {
            Logger2.logException(e);
        }
    }

}
