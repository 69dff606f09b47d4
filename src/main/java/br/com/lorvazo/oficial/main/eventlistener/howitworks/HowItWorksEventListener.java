/*
 * Ties HOW_IT_WORKS_ACTIVITY to HowItWorksActivity through the plain base listener, with no
 * registration check of its own.
 */
package br.com.lorvazo.oficial.main.eventlistener.howitworks;

import br.com.lorvazo.oficial.event.listener.AbstractEventListener;
import br.com.lorvazo.oficial.main.activities.howitworks.HowItWorksActivity;

public class HowItWorksEventListener extends AbstractEventListener {

    public HowItWorksEventListener() {
        setActivityClass(HowItWorksActivity.class);
    }

    @Override
    public String getEventKey() {
        return "HOW_IT_WORKS_ACTIVITY";
    }
}
