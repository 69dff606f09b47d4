/*
 * Shows a confirmation screen with one OK button whose click action the caller can replace before
 * the view is built. Without a replacement, the button pops this fragment off the back stack,
 * using its simple class name as the tag.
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

public class ConfirmEmailFragment extends BaseFragment {

    Button okButton;
    View.OnClickListener clickListener;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_profile_confirm_email, container, false);

        okButton = (Button) view.findViewById(R.id.btnOk);

        // The stored listener is read only while the view is being created, so setClickListener
        // must be called before onCreateView; a later call leaves the existing button's listener
        // unchanged.
        if(clickListener == null) {
            okButton.setOnClickListener(createDefaultClickListener());
        } else {
            okButton.setOnClickListener(clickListener);
        }

        return view;
    }

    View.OnClickListener createDefaultClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View view) {
                popFragment(ConfirmEmailFragment.class.getSimpleName());
            }
        };
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
