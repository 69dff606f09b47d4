/*
 * Inflates the waiting-approval layout. Its single OK button runs a listener supplied through
 * setClickListener, or by default pops the entry named after ConfirmEmailFragment.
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

public class WaitingApprovalFragment extends BaseFragment {

    Button okButton;
    View.OnClickListener customClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_waiting_approval, container, false);
        okButton = (Button) view.findViewById(R.id.btnOk);
        // The choice is made once per view creation. setClickListener must run before onCreateView
        // for the custom listener to apply; a later call does not change the existing button.
        if (customClickListener == null) {
            okButton.setOnClickListener(defaultClickListener());
        } else {
            okButton.setOnClickListener(customClickListener);
        }
        return view;
    }

    View.OnClickListener defaultClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment(ConfirmEmailFragment.class.getSimpleName());
            }
        };
    }

    public void setClickListener(View.OnClickListener listener){
        this.customClickListener = listener;
    }

}
