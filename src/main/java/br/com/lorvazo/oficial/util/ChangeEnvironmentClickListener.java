package br.com.lorvazo.oficial.util;

import br.com.lorvazo.oficial.main.BaseActivity;

/**
 * The hidden environment button of the welcome screen: the EnvironmentSwitcher taps.
 */
public class ChangeEnvironmentClickListener extends EnvironmentSwitcher {

    public ChangeEnvironmentClickListener(BaseActivity activity) {
        super(activity);
    }
}
