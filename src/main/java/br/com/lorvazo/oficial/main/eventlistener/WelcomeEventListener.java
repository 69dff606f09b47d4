/*
 * Ties the event key WELCOME_ACTIVITY to WelcomeActivity through the base listener; unlike the
 * login-gated listeners, it doesn't consult CredentialsStore itself.
 */
package br.com.lorvazo.oficial.main.eventlistener;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.WelcomeActivity;

public class WelcomeEventListener extends AbstractEventListener {

    public WelcomeEventListener() {
        setActivityClass(WelcomeActivity.class);
    }

    @Override
    public String getEventKey() {
        return "WELCOME_ACTIVITY";
    }
}
