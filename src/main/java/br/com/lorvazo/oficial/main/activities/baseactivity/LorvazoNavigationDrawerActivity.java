package br.com.lorvazo.oficial.main.activities.baseactivity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import br.com.lorvazo.oficial.main.navigationdrawer.NavigationDrawerController;
import br.com.lorvazo.oficial.util.PrefsStore;

/**
 * Base das telas com menu lateral (busca, reservas, meus carros): além do que a
 * LorvazoBaseActivity faz, monta o NavigationDrawerController sobre o drawerLayout, a toolbar e a
 * lista do menu.
 */
public abstract class LorvazoNavigationDrawerActivity extends LorvazoBaseActivity {

    protected DrawerLayout drawerLayout;

    protected ListView listNavigationDrawer;

    protected NavigationDrawerController navigationDrawer;

    /**
     * O item do painel financeiro só aparece para quem anuncia carros (preferência "IsOwner",
     * gravada ao carregar o perfil).
     */
    protected boolean prepayment;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        prepayment = PrefsStore.getPreferences(this).getBoolean("IsOwner", false);
        navigationDrawer = new NavigationDrawerController(this, drawerLayout, toolbar, listNavigationDrawer, prepayment);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        navigationDrawer.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        navigationDrawer.onConfigurationChanged(newConfig);
    }

    public void showConnectionError() {
        showNetworkError();
    }
}
