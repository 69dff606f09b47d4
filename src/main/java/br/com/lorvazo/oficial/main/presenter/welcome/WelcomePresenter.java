/*
 * Shows the welcome dialog through a DialogView given at construction. show first calls leaveApp,
 * then shows the dialog, then calls resetApplication, all on that same view.
 */
package br.com.lorvazo.oficial.main.presenter.welcome;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import br.com.lorvazo.oficial.main.view.welcome.DialogView;
import br.com.lorvazo.oficial.util.Validators;

public class WelcomePresenter implements WelcomeFlow {


    private DialogView welcomeView;

    /**
     * The view passes through Validators.requireNonNull before it is stored, and it is kept for
     * every later show call.
     */
    public WelcomePresenter(@NonNull DialogView welcomeView) {
        Validators.requireNonNull(welcomeView,"welcomeView");
        this.welcomeView = welcomeView;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager) {

        Validators.requireNonNull(fragmentManager,"fragmentManager");
        welcomeView.leaveApp();
        welcomeView.showDialog(fragmentManager);
        welcomeView.resetApplication();
    }

}
