/*
 * Registers the user's identity document, either a CPF or a passport number, chosen from a
 * two-item spinner whose listener shows only the matching input. Continue runs validateDocument on
 * the selected type and then saveDocument, which passes the value through stripFormatting and
 * sends it to the CPF or the passport endpoint of the profile API. On success the host activity
 * fetches the profile again with a bundle carrying userTypeScreenAction. On failure progress is
 * hidden and the request error is shown.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnDocumentsVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import java.text.MessageFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileDocumentFragment extends BaseFragment {

    // region Attributes

    ProfileNewVO profile;

    // region UI Inputs
    TextView stepLabel;
    EditText cpfField;
    EditText passportField;
    TextView titleView;

    Button continueButton;
    TextView skipView;
    Spinner docTypeSpinner;
    //endRegion
    // endregion

    // region Lifecycle
    String[] documentTypes = new String[]{"CPF", "Passaporte"};
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // The serialized profile is expected under ProfileNewVO's simple name. When the arguments
        // lack it, profile stays null.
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
        final View view = inflater.inflate(R.layout.fragment_register_profile_4_doc, container, false);

        bindViews(view);

        return view;
    }

    // endregion

    // region Listeners and Binders
    void bindViews(View view) {

        this.stepLabel          = (TextView) view.findViewById(R.id.tvProfileStepLabel);
        this.titleView          = (TextView) view.findViewById(R.id.tvTitle);

        this.cpfField           = (EditText) view.findViewById(R.id.etCPF);
        this.passportField        = (EditText) view.findViewById(R.id.etPassaport);

        this.continueButton     = (Button) view.findViewById(R.id.btnContinueRegister);
        this.skipView           = (TextView) view.findViewById(R.id.tvSkip);

        ((ActivityProfileRegister) getBaseActivity()).populateProfile(view);

        // The layout's label text is a MessageFormat pattern: {0} becomes 4 and {1} becomes 6, for
        // step four of six.
        String stepText = MessageFormat.format(this.stepLabel.getText().toString(), String.valueOf(4), String.valueOf(6));

        setTextOnUi(this.stepLabel, stepText);

        // The CPF field gets a mask watcher built from the ###.###.###-## pattern. saveDocument
        // passes the text through stripFormatting before sending it.
        this.cpfField.addTextChangedListener(TextMask.createMaskWatcher("###.###.###-##", this.cpfField));
        continueButton.setOnClickListener(createContinueListener());
        ((ActivityProfileRegister) getBaseActivity()).setupCloseButton(skipView);

        this.docTypeSpinner = (Spinner) view.findViewById(R.id.spDocType);
        // Spinner positions follow documentTypes: 0 is CPF and 1 is Passaporte. These are the
        // indexes validateDocument and saveDocument test.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_dropdown_item, documentTypes);
        this.docTypeSpinner.setAdapter(adapter);
        this.docTypeSpinner.setOnItemSelectedListener(createSpinnerListener());

        setTextOnUi(this.titleView, getString(R.string.title_profile_register_personal_data));
    }

    View.OnClickListener createContinueListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateDocument()){
                    saveDocument();
                }
            }
        };
    }

    AdapterView.OnItemSelectedListener createSpinnerListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is CPF, any other is passport
                if (position == 0) {
                    // Only one input is visible at a time. The spinner also reports its initial
                    // selection, so the passport field starts hidden.
                    showView(cpfField);
                    hideView(passportField);
                } else {
                    showView(passportField);
                    hideView(cpfField);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    boolean validateDocument() {
        boolean isValid = false;
        // Only the input for the selected type is checked, and the hidden field's content is
        // ignored.
        if ((docTypeSpinner.getSelectedItemPosition() == 0) && !Validators.isValidCpf(cpfField.getText().toString())){
            DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_cpf_invalid));
        }
        else if ((docTypeSpinner.getSelectedItemPosition() == 1) && (passportField.getText().toString().length() < 8)) {
            DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_passaport_invalid));
        }
        else {
            isValid = true;
        }
        return isValid;
    }

    private void saveDocument() {
        // Only one of the two setters is called, so the OwnDocumentsVO sent carries either the CPF
        // or the passport number.
        OwnDocumentsVO docVO = new OwnDocumentsVO();
        showProgress();
        ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

        // Any position other than 0 goes to the passport branch, matching the spinner listener's
        // rule.
        if (docTypeSpinner.getSelectedItemPosition() == 0) {
            docVO.setCpf(StringUtils2.stripFormatting(cpfField.getText().toString()));
            endPoint.updateProfileCPF(docVO, new Callback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    onUpdated(aVoid, response);
                }

                public void onUpdated(Void aVoid, Response response) {
                    // Progress is not hidden here. The activity is asked to fetch the profile
                    // again, with the userTypeScreenAction value under bundleKey.
                    Bundle bundle = new Bundle();
                    bundle.putString(ActivityProfileRegister.bundleKey, ActivityProfileRegister.userTypeScreenAction);
                    ((ActivityProfileRegister) getBaseActivity()).fetchProfile(bundle);
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgress();

                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                }
            });
        } else {
            // The passport number also goes through stripFormatting, although its field has no
            // mask watcher.
            docVO.setNumber(StringUtils2.stripFormatting(passportField.getText().toString()));
            endPoint.updateProfilePassaport(docVO, new Callback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    onUpdated(aVoid, response);
                }

                public void onUpdated(Void aVoid, Response response) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ActivityProfileRegister.bundleKey, ActivityProfileRegister.userTypeScreenAction);
                    ((ActivityProfileRegister) getBaseActivity()).fetchProfile(bundle);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Failure hides progress and shows the request error, leaving the inputs as
                    // typed so the user can send them again.
                    hideProgress();

                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                }
            });
        }

    }

    // endregion
}
