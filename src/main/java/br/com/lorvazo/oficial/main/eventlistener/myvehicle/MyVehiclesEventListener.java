/*
 * Ties MY_VEHICLES_ACTIVITY to MyVehiclesActivity, inheriting the login gate that sends
 * unregistered users to the Facebook authentication event.
 */
package br.com.lorvazo.oficial.main.eventlistener.myvehicle;

import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.eventlistener.authentication.AbstractLoginEventListener;

public class MyVehiclesEventListener extends AbstractLoginEventListener {

    public MyVehiclesEventListener() {
        setActivityClass(MyVehiclesActivity.class);
    }

    @Override
    public String getEventKey() {
        return "MY_VEHICLES_ACTIVITY";
    }
}
