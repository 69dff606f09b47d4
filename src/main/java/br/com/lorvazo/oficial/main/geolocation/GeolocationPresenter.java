package br.com.lorvazo.oficial.main.geolocation;

import android.support.v7.app.AppCompatActivity;

/**
 * Entry point for tracking the device location and storing a chosen position.
 */
public interface GeolocationPresenter {
    /**
     * Solicita o inicio do track da localizacao do dispositivo
     */
    void startLocationTracking(AppCompatActivity activity);

    /**
     * Salva a localizacao do dispositivo.
     */
    void saveLocation(double latitude, double longitude);

}
