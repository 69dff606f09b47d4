/*
 * Ties PUBLIC_PROFILE_ACTIVITY to PublicProfileActivity through the plain base listener, so unlike
 * ProfileEventListener it adds no registration check.
 */
package br.com.lorvazo.oficial.main.eventlistener.profile;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.profile.PublicProfileActivity;

public class PublicProfileEventListener extends AbstractEventListener {

    public PublicProfileEventListener() {
        setActivityClass(PublicProfileActivity.class);
    }

    @Override
    public String getEventKey() {
        return "PUBLIC_PROFILE_ACTIVITY";
    }
}
