/*
 * Shows the selfie tutorial over the selfie step; OK removes this overlay and skip ends the
 * hosting activity. Views are bound directly in onCreateView, and the refresh hook does nothing.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.listeners.Refreshable;

public class SelfieTutorialFragment extends BaseFragment implements Refreshable {

    Button okButton;
    TextView skipButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_tutorial_selfie, container, false);
        okButton = (Button) view.findViewById(R.id.btnOk);
        skipButton = (TextView) view.findViewById(R.id.btnSkip);

        okButton.setOnClickListener(okClickListener());
        skipButton.setOnClickListener(skipClickListener());
        return view;
    }

    @Override
    public void refresh() {

    }

    View.OnClickListener okClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses this class's simple name, the tag ProfileSelfieFragment gives it in
                // addFragment, so only this overlay comes off.
                popFragment(SelfieTutorialFragment.class.getSimpleName());
            }
        };
    }

    View.OnClickListener skipClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the hosting activity, so the selfie step beneath closes with it.
                getBaseActivity().finish();
            }
        };
    }
}
