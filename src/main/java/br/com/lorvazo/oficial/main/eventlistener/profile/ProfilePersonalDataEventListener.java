/*
 * Ties PROFILE_PERSONAL_DATA_ACTIVITY to ProfilePersonalDataActivity through the plain base
 * listener, so unlike ProfileEventListener it adds no registration check.
 */
package br.com.lorvazo.oficial.main.eventlistener.profile;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.profile.ProfilePersonalDataActivity;

public class ProfilePersonalDataEventListener extends AbstractEventListener {

    public ProfilePersonalDataEventListener() {
        setActivityClass(ProfilePersonalDataActivity.class);
    }

    @Override
    public String getEventKey() {
        return "PROFILE_PERSONAL_DATA_ACTIVITY";
    }
}
