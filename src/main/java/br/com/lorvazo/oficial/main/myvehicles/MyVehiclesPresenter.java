/*
 * Declares the single entry point for loading the user's vehicles.
 */
package br.com.lorvazo.oficial.main.myvehicles;

import br.com.lorvazo.oficial.main.BaseActivity;

public interface MyVehiclesPresenter {
    void loadVehicles(BaseActivity activity);
}
