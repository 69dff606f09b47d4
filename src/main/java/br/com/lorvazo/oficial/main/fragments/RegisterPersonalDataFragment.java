/*
 * Collects the user's name, birth date and email as step 1 of a six-step profile registration. It
 * checks them locally, sends them to the profile endpoint and, on success, replaces itself with
 * the phone step. onCreate reads an optional ProfileNewVO from the arguments. onCreateView
 * inflates the layout and hands it to bindViews, which wires the views, the step label, the
 * birth-date mask and the continue listener. The host activity must be an ActivityProfileRegister,
 * because bindViews casts to it.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.DateUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.vo.profileregister_new.PersonalDataVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import java.text.MessageFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPersonalDataFragment extends BaseFragment {
    
    TextView stepLabel;
    EditText nameField, birthField, emailField;
    TextView titleView;
    Button continueButton;
    TextView skipView;
    ProfileNewVO profile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The argument key is the simple class name of ProfileNewVO, so the sender must use that
        // same key. Without arguments or without the key, profile stays null.
        if(args != null && args.containsKey(ProfileNewVO.class.getSimpleName())){
            profile = (ProfileNewVO)args.getSerializable(ProfileNewVO.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_1_data, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The casts just below throw ClassCastException unless this fragment is hosted by
     * ActivityProfileRegister.
     */
    void bindViews(View view){
        stepLabel = (TextView)view.findViewById(R.id.tvProfileStepLabel);
        nameField =(EditText)view.findViewById(R.id.etName);
        birthField = (EditText)view.findViewById(R.id.etBirth);
        emailField = (EditText)view.findViewById(R.id.etEmail);
        titleView = (TextView)view.findViewById(R.id.tvTitle);
        continueButton = (Button)view.findViewById(R.id.btnContinueRegister);
        skipView = (TextView)view.findViewById(R.id.tvSkip);
        ((ActivityProfileRegister)getBaseActivity()).populateProfile(view);
        ((ActivityProfileRegister)getBaseActivity()).setupCloseButton(skipView);

        int stepNumber = 1;
        // The label's layout text is used as a MessageFormat pattern, with {0} as this step and
        // {1} as the total. For example, "Step {0} of {1}" becomes "Step 1 of 6".
        String stepLabel = MessageFormat.format(this.stepLabel.getText().toString(),String.valueOf(stepNumber), String.valueOf(6));
        setTextOnUi(this.stepLabel, stepLabel );

        // The mask lays typed digits out as day/month/year, which is the "dd/MM/yyyy" shape that
        // the conversion on submit expects.
        birthField.addTextChangedListener(TextMask.createMaskWatcher("##/##/####",birthField));

        continueButton.setOnClickListener(continueClickListener());

        String title = getString(R.string.title_profile_register_personal_data);
        setTextOnUi(titleView,title);
    }

    View.OnClickListener continueClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless all three fields pass; a failing check has already shown
                // its own dialog.
                if(validateInput()){
                    ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

                    PersonalDataVO requestValue = new PersonalDataVO();
                    requestValue.setFullName(nameField.getText().toString().trim());
                    // Reorders the date for the request, so 05/03/1990 is sent as 1990/03/05.
                    requestValue.setBirthDate(DateUtils.convertDate(birthField.getText().toString(), "dd/MM/yyyy", "yyyy/MM/dd"));
                    requestValue.setEmail(emailField.getText().toString().trim());

                    // Both callbacks hide the progress indicator again, whether the call succeeds
                    // or fails.
                    showProgress();
                    endPoint.updateProfilePersonalData(requestValue, new Callback<Void>() {
                        @Override
                        public void success(Void aVoid, Response response) {
                            hideProgress();
                            // The phone step gets no arguments here, so its profile field stays
                            // unset.
                            replaceFragment(R.id.container,new RegisterPhoneFragment(),RegisterPhoneFragment.class.getSimpleName());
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
     * The checks run in order: name, birth date, then email. Because of the else-if chain, only
     * the first failing field shows a message. For example, an invalid name together with a bad
     * email reports only the name.
     */
    boolean validateInput(){
        boolean passed = true;
        if(!Validators.isValidName(nameField.getText().toString().trim())){
            DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_full_name));
            passed = false;
        }else if(!Validators.isValidBirthDate(birthField.getText().toString(), true)){
            DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_birth_invalid));
            passed = false;
        }else if (!Validators.isValidEmail(emailField.getText().toString())){
            DialogUtils.showMessage(getBaseActivity(), getString(R.string.validation_email_invalid));
            passed = false;
        }
        return passed;
    }

}
