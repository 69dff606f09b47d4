/*
 * Final choice of profile type. It greets the user by name and offers two options, driver or
 * owner, each of which sends the chosen type to the profile endpoint. After a driver choice
 * succeeds, the ActivityProfileRegister host reloads the profile. After an owner choice succeeds,
 * MyVehiclesActivity is opened and the current activity finishes. Skip finishes the activity
 * without sending anything. Unlike the earlier steps, no progress indicator is shown during these
 * requests.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profile.TypeVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterProfileSelectFragment extends BaseFragment{

    TextView userNameView, skipView;
    LinearLayout driverButton, ownerButton;
    ProfileNewVO profile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null && getArguments().containsKey(ProfileNewVO.class.getSimpleName())){
            // Reads with the same simple-class-name key as the other steps, using Bundle.get with
            // a cast.
            profile = (ProfileNewVO) getArguments().get(ProfileNewVO.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_select_profile,container,false);
        userNameView = (TextView)view.findViewById(R.id.tvUserName);
        skipView = (TextView)view.findViewById(R.id.tvSkip);
        driverButton = (LinearLayout)view.findViewById(R.id.llDriver);
        ownerButton = (LinearLayout)view.findViewById(R.id.llOwner);
        // The greeting is set only when both the profile and its personal data are present;
        // otherwise the layout's own text remains.
        if(profile != null && profile.getPersonalData() != null) {
            // Appends a comma to the name, so "X" is shown as "X,".
            String profileName = profile.getPersonalData().getName()+",";
            setTextOnUi(userNameView, profileName);
        }

        TextView titleView = (TextView)view.findViewById(R.id.tvTitle);;
        setTextOnUi(titleView,getString(R.string.title_profile_register_type));

        setClickListener(driverButton,driverClickListener());
        setClickListener(ownerButton,ownerClickListener());
        setClickListener(skipView, closeClickListener());

        return view;
    }

    View.OnClickListener driverClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeVO type = new TypeVO();
                type.setType(TypeVO.TYPE.DRIVER.getType());
                ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
                // Success casts the host to ActivityProfileRegister and reloads the profile.
                // Failure shows the error and leaves the user on this screen to try again.
                endPoint.updateType(type, new Callback<Void>() {
                    @Override
                    public void success(Void aVoid, Response response) {
                        ((ActivityProfileRegister) getBaseActivity()).reloadProfile();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ApiErrorHandler.showRequestError(getBaseActivity(), error);
                    }
                });}
        };
    }

    View.OnClickListener ownerClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeVO type = new TypeVO();
                type.setType(TypeVO.TYPE.OWNER.getType());
                ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
                endPoint.updateType(type, new Callback<Void>() {
                    @Override
                    public void success(Void aVoid, Response response) {
                        // The new activity is started before this one finishes, so it is launched
                        // from a still-running context.
                        openActivity(MyVehiclesActivity.class);
                        getBaseActivity().finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ApiErrorHandler.showRequestError(getBaseActivity(), error);
                    }
                });}
        };
    }

    View.OnClickListener closeClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the flow without choosing a type; no request is made.
                getBaseActivity().finish();
            }
        };
    }

}
