/*
 * Ties DASHBOARD_ACTIVITY to ActivityDashboard, inheriting the login gate that sends unregistered
 * users to the Facebook authentication event.
 */
package br.com.lorvazo.oficial.main.eventlistener.dashboard;

import br.com.lorvazo.oficial.main.activities.dashboard.ActivityDashboard;
import br.com.lorvazo.oficial.main.eventlistener.authentication.AbstractLoginEventListener;

public class DashboardEventListener extends AbstractLoginEventListener {

    public DashboardEventListener() {
        setActivityClass(ActivityDashboard.class);
    }

    @Override
    public String getEventKey() {
        return "DASHBOARD_ACTIVITY";
    }
}
