/*
 * Ties FINANCIAL_PANEL_ACTIVITY to FinancialPanelActivity, inheriting the login gate that sends
 * unregistered users to the Facebook authentication event.
 */
package br.com.lorvazo.oficial.main.eventlistener.financial;

import br.com.lorvazo.oficial.main.activities.financial.FinancialPanelActivity;
import br.com.lorvazo.oficial.main.eventlistener.authentication.AbstractLoginEventListener;

public class FinancialPanelEventListener extends AbstractLoginEventListener {

    public FinancialPanelEventListener() {
        setActivityClass(FinancialPanelActivity.class);
    }

    @Override
    public String getEventKey() {
        return "FINANCIAL_PANEL_ACTIVITY";
    }

}
