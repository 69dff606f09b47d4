/*
 * Ties PROFILE_ACTIVITY to ProfileActivity, inheriting the login gate that sends unregistered
 * users to the Facebook authentication event.
 */
package br.com.lorvazo.oficial.main.eventlistener.profile;

import br.com.lorvazo.oficial.main.activities.profile.ProfileActivity;
import br.com.lorvazo.oficial.main.eventlistener.authentication.AbstractLoginEventListener;

public class ProfileEventListener extends AbstractLoginEventListener {

    public ProfileEventListener() {
        setActivityClass(ProfileActivity.class);
    }

    @Override
    public String getEventKey() {
        return "PROFILE_ACTIVITY";
    }
}
