/*
 * Ties the event key FACEBOOK_AUTHENTICATION_ACTIVITY to FacebookAuthenticationActivity; this is
 * the key AbstractLoginEventListener dispatches when no user is registered.
 */
package br.com.lorvazo.oficial.main.eventlistener.authentication;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.authentication.FacebookAuthenticationActivity;

public class FacebookAuthenticationEventListener extends AbstractEventListener {

    public FacebookAuthenticationEventListener() {
        setActivityClass(FacebookAuthenticationActivity.class);
    }

    @Override
    public String getEventKey() {
        return "FACEBOOK_AUTHENTICATION_ACTIVITY";
    }
}
