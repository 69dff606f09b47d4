/*
 * Builds a navigation menu from a DrawerLayout, its toolbar toggle and a ListView, and turns taps
 * on menu rows into screen changes. The constructor checks its arguments and then calls setup.
 * setup builds the toggle, fills the static item table in NavigationDrawerItems and binds that
 * table to the list through NavigationDrawerAdapter. The public syncState, onConfigurationChanged
 * and onOptionsItemSelected pass the host activity's callbacks on to the toggle. A tap on a row
 * that is not already selected maps the row position to its item key. It then dispatches an
 * EventData, starts an activity directly or opens the support screen.
 */
package br.com.lorvazo.oficial.main.navigationdrawer;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.activities.financial.FinancialPanelActivity;
import br.com.lorvazo.oficial.main.activities.profile.ProfileActivity;
import br.com.lorvazo.oficial.main.navigationdrawer.adapter.NavigationDrawerAdapter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util.Validators;

import com.zendesk.sdk.model.access.JwtIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

public class NavigationDrawerController implements ListView.OnItemClickListener {
    private AppCompatActivity activity;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationDrawerAdapter adapter;
    private ActionBarDrawerToggle drawerToggle;
    protected ListView listView;

    public NavigationDrawerController(@NonNull AppCompatActivity activity,
                                      @NonNull DrawerLayout drawerLayout,
                                      @NonNull Toolbar toolbar,
                                      @NonNull ListView listView,
                                      boolean prepayment
    ) {
        Validators.requireNonNull(activity, "activity");
        Validators.requireNonNull(drawerLayout, "drawerLayout");
        Validators.requireNonNull(toolbar, "toolbar");
        Validators.requireNonNull(listView, "listNavigationDrawer");
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.listView = listView;
        setup(prepayment);
    }

    private void setup(boolean prepayment) {
        // The toggle owns the drawer icon on the toolbar, and the two string resources are its
        // descriptions for the open and closed states.
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerListener(drawerToggle);
        // Matches the icon to the drawer's current state once at build time; the public syncState
        // below repeats this when the activity calls it later.
        drawerToggle.syncState();
        // initialize builds the table only on its first call in the process. Later controllers
        // therefore get the first table whatever prepayment they pass, and all of them share the
        // same NavigationVO objects and pressed flags.
        NavigationDrawerItems.initialize(prepayment);
        // The adapter inflates rows from the application context, not from this activity.
        adapter = new NavigationDrawerAdapter(LorvazoApplication.getInstance(), NavigationDrawerItems.getItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void syncState() {
        drawerToggle.syncState();
    }

    public void onConfigurationChanged(Configuration newConfiguration) {
        drawerToggle.onConfigurationChanged(newConfiguration);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the toggle handled the item, so the caller can stop processing it.
        return drawerToggle.onOptionsItemSelected(item);
    }

    /**
     * Checks the row in the ListView and moves the adapter's single pressed flag onto it; a
     * position past the last row makes setSelectedPosition throw.
     */
    public void selectItem(int position) {
        listView.setItemChecked(position, true);
        adapter.setSelectedPosition(position);
    }

    private boolean isItemPressed(int position) {
        return adapter.getItemAt(position).isPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Read before selectItem, which sets this row's pressed flag. Tapping the row already
        // selected therefore only closes the drawer and starts nothing.
        boolean itemPressed = isItemPressed(position);
        drawerLayout.closeDrawers();

        selectItem(position);

        if (!itemPressed && activity != null) {
            EventData eventData = null;
            // Switches on the item key, not the row position. Without prepayment the keys are 0,
            // 1, 2, 3, 6, so a tap at position 4 yields key 6 and opens support.
            switch (adapter.getKeyAt(position)) {
                case 1:
                    eventData = new EventData(activity, "DASHBOARD_ACTIVITY", null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
                case NavigationDrawerItems.ITEM_MY_CARS:
                    eventData = new EventData(activity, "MY_VEHICLES_ACTIVITY", null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
                case NavigationDrawerItems.ITEM_PROFILE:
                    // Profile and prepayment start their activity directly and leave eventData
                    // null, so nothing is dispatched for them.
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    activity.startActivity(intent);
                    break;
                case NavigationDrawerItems.ITEM_PREPAYMENT:
                    Intent prepaymentIntent = new Intent(activity, FinancialPanelActivity.class);
                    activity.startActivity(prepaymentIntent);
                    break;
                // Among the keys the table holds, only 0, the search item, reaches this branch and
                // goes to the vehicle list.
                default:
                    eventData = new EventData(activity, "VEHICLE_LIST_ACTIVITY", null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
                case NavigationDrawerItems.ITEM_HOW_IT_WORKS:
                    openSupport(activity);
                    break;
            }

            if (eventData != null) {
                EventDispatcher.getInstance().dispatch(eventData);
            }
        }
    }

    private void openSupport(AppCompatActivity ctx) {
        // The stored token, or an empty string if none is stored, becomes the JWT identity. It is
        // set on the shared Zendesk configuration before the support screen is shown with its
        // contact-us button.
        String jwt = PrefsStore.getPreferences(ctx).getString("token", "");
        JwtIdentity jwtUserIdentity = new JwtIdentity(jwt);
        ZendeskConfig.INSTANCE.setIdentity(jwtUserIdentity);
        new SupportActivity.Builder()
                .showContactUsButton(true)
                .show(ctx);
    }
}
