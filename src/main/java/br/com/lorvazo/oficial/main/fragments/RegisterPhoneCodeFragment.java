/*
 * Takes a four-digit confirmation code typed into four single-character fields and sends it to the
 * profile endpoint for validation. It also lets the user resend the code or go back to change the
 * number. onCreate reads the phone number, a flag and an optional listener from the arguments.
 * bindViews attaches watchers that move focus from each field to the next; the last watcher hides
 * the keyboard and reveals the confirm button. When the server accepts the code, the fragment pops
 * the back stack, asks the ActivityProfileRegister host to refetch the profile if the flag is set,
 * and then notifies the listener if one was supplied.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.listeners.Refreshable;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;

import java.io.Serializable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPhoneCodeFragment extends BaseFragment implements Refreshable{

    /**
     * The code is the concatenation of these four fields in order, so fields holding 1, 2, 3 and 4
     * give "1234".
     */
    EditText digit1Field, digit2Field, digit3Field, digit4Field;

    Button confirmButton, resendButton, changeNumberButton;
    PhoneNumberVO phoneNumber;
    /**
     * Defaults to true, and stays true whenever the arguments lack the phone number key.
     */
    boolean fromProfileRegister = true;
    /**
     * Null unless a caller put one into the arguments. It is Serializable so that it can travel
     * inside the Bundle.
     */
    OnCodeConfirmedListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three values are read only when the phone number key is present. Otherwise
        // phoneNumber and listener stay null, which disables resending.
        if(getArguments() != null && getArguments().containsKey(PhoneNumberVO.class.getSimpleName())){
            phoneNumber = (PhoneNumberVO)getArguments().getSerializable(PhoneNumberVO.class.getSimpleName());
            // A missing flag reads as true, which keeps the profile-register behaviour.
            this.fromProfileRegister = getArguments().getBoolean("FROM_ACTIVITY_PROFILE_REGISTER", true);
            this.listener = (OnCodeConfirmedListener)getArguments().getSerializable(OnCodeConfirmedListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_phone_code_confirm, container, false);
        bindViews(view);
        return view;
    }

    void bindViews(View view){
        digit1Field = (EditText)view.findViewById(R.id.etNumero1);
        digit2Field = (EditText)view.findViewById(R.id.etNumero2);
        digit3Field = (EditText)view.findViewById(R.id.etNumero3);
        digit4Field = (EditText)view.findViewById(R.id.etNumero4);
        confirmButton = (Button)view.findViewById(R.id.btConfirmaCodigo);
        resendButton = (Button)view.findViewById(R.id.btReenviarCodigo);
        changeNumberButton = (Button)view.findViewById(R.id.btAlterarNumero);

        digit1Field.addTextChangedListener(digit1Watcher);
        digit2Field.addTextChangedListener(digit2Watcher);
        digit3Field.addTextChangedListener(digit3Watcher);
        digit4Field.addTextChangedListener(digit4Watcher);
        confirmButton.setOnClickListener(confirmClickListener());
        resendButton.setOnClickListener(resendClickListener());
        changeNumberButton.setOnClickListener(changeNumberClickListener());

    }

    View.OnClickListener confirmClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the characters entered are not checked for being
                // digits.
                if(isCodeFilled()) {
                    String code = digit1Field.getText().toString() + digit2Field.getText().toString() + digit3Field.getText().toString() + digit4Field.getText().toString();
                    // The request carries only the code, not the phone number it was sent to.
                    PhoneNumberVO requestValue = new PhoneNumberVO();
                    requestValue.setCode(code);


                    ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
                    showProgress();
                    endPoint.validatePhoneNumberCode(requestValue, new Callback<Void>() {
                        @Override
                        public void success(Void aVoid, Response response) {
                            hideProgress();
                            popBackStackTo(RegisterPhoneCodeFragment.class.getSimpleName());
                            if(fromProfileRegister) {
                                Bundle b = new Bundle();
                                // The bundle passes the activity's emailConfirmationAction under
                                // its bundleKey, so that fetchProfile knows which action follows
                                // the fetch.
                                b.putString(ActivityProfileRegister.bundleKey,ActivityProfileRegister.emailConfirmationAction);
                                ((ActivityProfileRegister)getBaseActivity()).fetchProfile(b);
                            }
                            // The listener runs whatever the flag's value, so a profile-register
                            // host and a listener can both react to the same confirmation.
                            if(listener != null){
                                listener.onCodeConfirmed();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            hideProgress();
                            ApiErrorHandler.showRequestError(getBaseActivity(), error);
                        }
                    });
                }else{
                    // Shown when at least one of the four fields is empty.
                    showError(getString(R.string.validation_phone_code_invalid));
                }
            }
        };
    }

    View.OnClickListener resendClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending repeats the updatePhoneNumber call that the phone step uses, with the
                // same PhoneNumberVO received in the arguments. Without that object, the click
                // does nothing.
                if(phoneNumber!= null){
                    showProgress();
                    ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
                    endPoint.updatePhoneNumber(phoneNumber, new Callback<Void>() {
                        @Override
                        public void success(Void aVoid, Response response) {
                            hideProgress();
                            DialogUtils.showToast(getBaseActivity(), getString(R.string.register_phone_toast));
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

    View.OnClickListener changeNumberClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops using this class's simple name, which is the tag RegisterPhoneFragment uses
                // when adding this fragment.
                popFragment(RegisterPhoneCodeFragment.class.getSimpleName());
            }
        };
    }

    /**
     * True only if all four fields have text. For example, "1", "2", "" and "4" gives false.
     */
    boolean isCodeFilled(){
        String digit1 = digit1Field.getText().toString();
        String digit2 = digit2Field.getText().toString();
        String digit3 = digit3Field.getText().toString();
        String digit4 = digit4Field.getText().toString();
        return !digit1.isEmpty() && !digit2.isEmpty() && !digit3.isEmpty() && !digit4.isEmpty();
    }

    /**
     * Each of the first three watchers moves focus forward as soon as its field holds any text.
     * Clearing a field does not move focus back.
     */
    private final TextWatcher digit1Watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length()>0)
                digit2Field.requestFocus();
            // Logs the field length on every change to the first field.
            Log.i("EditorField 1", "length: "+s.length());

        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher digit2Watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length()>0)
                digit3Field.requestFocus();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher digit3Watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length()>0)
                digit4Field.requestFocus();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * On the last digit, hides the soft keyboard and reveals the confirm button. Nothing here
     * hides the button again if the field is later cleared.
     */
    private final TextWatcher digit4Watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length()>0){
                // getCurrentFocus can return null when no view has focus; in that case the
                // keyboard is left as it is.
                View view = (getBaseActivity()).getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                confirmButton.setVisibility(View.VISIBLE);
            }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Required by Refreshable; this fragment has nothing to reload.
     */
    @Override
    public void refresh() {

    }

    /**
     * Extends Serializable so that an implementation can be put in the argument Bundle and read
     * back with getSerializable in onCreate.
     */
    public interface OnCodeConfirmedListener extends Serializable{
        void onCodeConfirmed();
    }

}
