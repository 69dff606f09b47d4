/*
 * Base for listeners whose screens require a registered user; subclasses only supply the activity
 * class and event key. shouldConsume returns true while CredentialsStore reports no registration
 * for the application, and onEventHandled responds by dispatching a
 * FACEBOOK_AUTHENTICATION_ACTIVITY event from the same origin activity.
 */
package br.com.lorvazo.oficial.main.eventlistener.authentication;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;

public abstract class AbstractLoginEventListener extends AbstractEventListener {

    @Override
    public boolean shouldConsume(Bundle parameters) {
        return !CredentialsStore.isRegistered(LorvazoApplication.getInstance());
    }

    @Override
    public void onEventHandled(@NonNull AppCompatActivity originActivity, Bundle extras, int requestCode, View transitionOriginView) {
        // Only the origin activity is carried into the new event; the extras, request code and
        // transition view are dropped.
        EventData mEventData = new EventData(originActivity, "FACEBOOK_AUTHENTICATION_ACTIVITY");
        EventDispatcher.getInstance().dispatch(mEventData);
    }
}
