package br.com.lorvazo.oficial.main.fragment;

import android.support.v4.app.Fragment;

import br.com.lorvazo.oficial.main.listeners.Refreshable;

/**
 * Top of the app's fragments (main.BaseFragment extends it): a host such as WelcomeActivity calls
 * refresh before popping the fragment off the back stack. By default there is nothing to reload;
 * fragments that show data override it.
 */
public abstract class BaseFragment extends Fragment implements Refreshable {

    @Override
    public void refresh() {
    }
}
