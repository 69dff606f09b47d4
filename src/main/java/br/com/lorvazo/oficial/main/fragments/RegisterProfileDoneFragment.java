/*
 * Closing step of profile registration: both the OK button and a refresh request finish the
 * hosting activity, so leaving the screen is the only action this fragment offers.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.listeners.Refreshable;

public class RegisterProfileDoneFragment extends BaseFragment implements Refreshable {

    Button okButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_done, container, false);

        okButton = (Button) view.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                getBaseActivity().finish();
            }
        });

        return view;
    }

    /**
     * Refreshable is met by closing rather than reloading, so any caller that refreshes this
     * fragment ends its activity.
     */
    @Override
    public void refresh() {
        getBaseActivity().finish();
    }
}
