/*
 * Implements the listener interface directly instead of setting an activity class: launchActivity
 * opens the gallery through the activity's own transition starter, shouldConsume always answers
 * false and onEventHandled does nothing.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicledetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.lorvazo.oficial.event.listener.LorvazoEventListener;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailGalleryActivity;
import br.com.lorvazo.oficial.util.Validators;

public class VehicleDetailGalleryEventListener implements LorvazoEventListener {

    @Override
    public void launchActivity(AppCompatActivity originActivity, Bundle extras, int requestCode, View transitionOriginView) {
        // Both checks run before the launch, so a null origin activity or transition view stops
        // the call before the gallery starts.
        Validators.requireNonNull(originActivity, "originActivity");
        Validators.requireNonNull(transitionOriginView, "transitionOriginView");
        // The requestCode argument is ignored; the fixed 191 is passed instead.
        VehicleDetailGalleryActivity.startWithTransition(originActivity, 191, transitionOriginView, extras);
    }

    @Override
    public String getEventKey() {
        return "VEHICLE_DETAIL_GALLERY_ACTIVITY";
    }

    @Override
    public boolean shouldConsume(Bundle parameters) {
        return false;
    }

    @Override
    public void onEventHandled(@NonNull AppCompatActivity originActivity, Bundle extras, int requestCode, View transitionOriginView) {
        // No processing needed
    }
}
