/*
 * Shows the CNH tutorial screen layered over the CNH photo step, with two exits: OK removes only
 * this screen and skip ends the hosting activity. It keeps no state, and its refresh hook does
 * nothing.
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

public class CnhTutorialFragment extends BaseFragment implements Refreshable {

    Button okButton;
    TextView skipButton;

    public CnhTutorialFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_tutorial_cnh, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Finds both buttons in the inflated layout and attaches their listeners; onCreateView calls
     * it before returning the view, so the listeners are in place as soon as the screen shows.
     */
    void bindViews(View v) {
        okButton = (Button) v.findViewById(R.id.btnOk);
        skipButton = (TextView) v.findViewById(R.id.btnSkip);

        okButton.setOnClickListener(okClickListener());
        skipButton.setOnClickListener(skipClickListener());
    }

    @Override
    public void refresh() {

    }

    View.OnClickListener okClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops by this class's simple name, the same tag ProfileCnhFragment passes to
                // addFragment, so only this overlay is removed.
                popFragment(CnhTutorialFragment.class.getSimpleName());
            }
        };
    }

    View.OnClickListener skipClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().finish();
            }
        };
    }
}
