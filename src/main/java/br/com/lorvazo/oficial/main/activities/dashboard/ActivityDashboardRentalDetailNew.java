/*
 * Shows the detail screen for one rental. onCreate reads the rental from the intent's parcelable
 * extra, puts a RentalDetailFragment in the container with the same extras as its arguments, then
 * titles the toolbar with the rental's manufacturer and model. Back first refreshes and pops a
 * Refreshable top fragment, and finishes the activity only otherwise.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.fragments.RentalDetailFragment;
import br.com.lorvazo.oficial.main.listeners.Refreshable;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

public class ActivityDashboardRentalDetailNew extends BaseActivity {
    RentalVO rental;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_rental_detail_new);

        if (getIntent().getExtras().containsKey(RentalVO.class.getSimpleName())) {
            rental = (RentalVO) getIntent().getExtras().getSerializable(RentalVO.class.getSimpleName());
        }
        // The fragment receives the whole extras bundle, so it reads the rental under the same
        // key.
        replaceFragmentWithArgs(R.id.container, new RentalDetailFragment(), getIntent().getExtras(), ActivityDashboardRentalDetailNew.class.getSimpleName());

        setupTitle();
    }

    void setupTitle() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView titleView = (TextView) toolbar.findViewById(R.id.txt_title);
        // The title uses rental, which is set only when the extra is present.
        setTextSafely(titleView, rental.getManufacturer() + " " + rental.getVehicleModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rental != null) {
        }
    }

    /**
     * When fragmentManager.getBackStackEntryCount() is above zero and the top fragment implements Refreshable, that
     * fragment is refreshed, then popped by its simple class name, and the activity stays open.
     * Every other case finishes the activity.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Fragment f = findTopFragment(fragmentManager);
            if (f != null && f instanceof Refreshable) {
                ((Refreshable) f).refresh();
                popFragment(f.getClass().getSimpleName());
                return;
            }
        }
        finish();
    }
}
