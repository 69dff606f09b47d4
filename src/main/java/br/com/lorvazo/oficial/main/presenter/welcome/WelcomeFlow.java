/*
 * Lets a caller show the welcome flow through a FragmentManager.
 */
package br.com.lorvazo.oficial.main.presenter.welcome;

import android.support.v4.app.FragmentManager;

public interface WelcomeFlow {

    void show(FragmentManager fragmentManager);
}
