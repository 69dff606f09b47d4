/*
 * Declares the actions the announcement screen can trigger: opening the camera, gallery, address,
 * location and renavam screens, applying activity results, removing a picture, and loading or
 * saving the announcement.
 */
package br.com.lorvazo.oficial.main.announcement.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.main.BaseActivity;

public interface AnnouncementNavigator {

    void openCamera(@NonNull AppCompatActivity activity);

    void openProfileAddress(@NonNull Context context, @NonNull BaseActivity activity);

    void openRenavam(@NonNull BaseActivity activity, boolean isProfileValid);

    void openLocation(@NonNull BaseActivity activity);

    void loadAnnouncement();

    /**
     * Receives the results of screens started for result and dispatches them by request code.
     */
    void handleActivityResult(@NonNull AppCompatActivity activity, int requestCode, int resultCode, Intent data);

    void openPhotoPicker(@NonNull AppCompatActivity activity);

    void removePicture(int index);

    void saveAnnouncement(@NonNull Context context);
}
