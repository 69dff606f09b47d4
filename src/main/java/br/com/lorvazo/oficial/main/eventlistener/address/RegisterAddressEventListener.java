/*
 * Ties the event key REGISTER_ADDRESS_ACTIVITY to RegisterAddressActivity, using
 * ActivityEventListener as its base rather than AbstractEventListener like most listeners in this
 * package.
 */
package br.com.lorvazo.oficial.main.eventlistener.address;

import br.com.lorvazo.oficial.event.listener.ActivityEventListener;
import br.com.lorvazo.oficial.main.activities.address.RegisterAddressActivity;

public class RegisterAddressEventListener extends ActivityEventListener {

    public RegisterAddressEventListener() {
        setActivityClass(RegisterAddressActivity.class);
    }

    @Override
    public String getEventKey() {
        return "REGISTER_ADDRESS_ACTIVITY";
    }
}
