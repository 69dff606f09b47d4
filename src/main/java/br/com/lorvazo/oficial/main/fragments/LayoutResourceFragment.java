/*
 * Generic fragment that inflates whatever layout resource id its arguments carry under
 * LAYOUT_RESOURCE, failing fast when the arguments are absent.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutResourceFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            throw new IllegalStateException("bundle cannot be null");
        }

        // getInt returns 0 for a missing key, so a missing entry and an explicit 0 both fail the
        // check below.
        int layoutRes = bundle.getInt("LAYOUT_RESOURCE");

        if (layoutRes == 0) {
            throw new IllegalStateException("layoutRes must be specified");
        }

        return inflater.inflate(layoutRes, null);
    }
}
