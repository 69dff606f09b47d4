package br.com.lorvazo.oficial.main.view.welcome;

import android.support.v4.app.FragmentManager;

import br.com.lorvazo.oficial.main.view.BaseView;

/**
 * Methods available for the welcome dialog view.
 */
public interface DialogView extends BaseView  {
    /**
     * Shows the welcome dialog using the given FragmentManager.
     */
    void showDialog( FragmentManager fragmentManager);
}
