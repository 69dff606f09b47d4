/*
 * Shows the user's rentals in a list that can be narrowed by a status chosen in a toolbar spinner.
 * Every onResume hides the list and the empty text, then loadDashboard fetches the dashboard if
 * the device is connected. On success the rentals are stored, updateEmptyState switches between
 * the empty message and the list, and applyStateFilter rebuilds the adapter from the rentals that
 * match selectedState. Picking another spinner item only refilters the rentals already loaded and
 * sends no new request, while pull to refresh repeats the fetch. Without a connection, close()
 * shows the connection error.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity;
import br.com.lorvazo.oficial.main.adapter.dashboard.CityArrayAdapter;
import br.com.lorvazo.oficial.main.adapter.dashboard.all.DashboardRentalsAdapter;
import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.DashboardEndPoint;
import br.com.lorvazo.oficial.util.RentalStatusHelper;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.util3.NetworkUtils;
import br.com.lorvazo.oficial.vo.dashboard.DashboardVO;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import butterknife.Bind;

import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityDashboard extends LorvazoNavigationDrawerActivity implements BaseView, Spinner.OnItemSelectedListener {
    @Bind(R.id.txt_empty_dashboard)
    protected TextView txtEmptyDashboard;

    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.general_progress)
    protected ProgressBar generalProgressBar;

    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.recyclerview_rentals)
    protected RecyclerView recyclerRentals;
    
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.txt_rentals_title)
    protected TextView txtRentalsTitle;

    @Bind(R.id.spinner_toolbar_states)
    protected Spinner spinnerStates;
    @Bind(R.id.srlRefresh)
    protected SwipeRefreshLayout srlRefresh;
    /**
     * Rentals from the last successful dashboard response, with each rental's messages reversed
     * once; filteredRentals is rebuilt from this list on every filter pass.
     */
    ArrayList<RentalVO> rentals;
    ArrayList<RentalVO> filteredRentals;
    private CityArrayAdapter statesAdapter;
    private DashboardRentalsAdapter rentalsAdapter;
    /**
     * Status filter taken from the spinner; when it is ALL, applyStateFilter keeps every rental.
     */
    private RentalStatusHelper.RentalFilter selectedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setTitle("");
        setupStatesSpinner();
        setupSwipeRefresh();
    }

    /**
     * loadDashboard returns as soon as the request is queued, so setRefreshing(false) runs before
     * the response arrives; the list hidden here is shown again by updateEmptyState in the success
     * callback, or in the failure callback when rentals are already loaded.
     */
    void setupSwipeRefresh() {
        //Preparando Layout do SwipeRefresh
        srlRefresh.setRefreshing(false);
        srlRefresh.setColorSchemeResources(R.color.blue);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srlRefresh.setRefreshing(true);
                goneView(recyclerRentals);
                loadDashboard();
                srlRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * The listener is removed while the adapter is swapped and added back afterwards, so
     * setAdapter cannot fire a selection that filters before selectedState is set. The spinner
     * position is used as an index into RentalFilter.getLabels(), so the adapter and that label
     * list must give the filters in the same order.
     */
    void setupStatesSpinner() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                setStatesSpinnerEnabled(false);
                spinnerStates.setOnItemSelectedListener(null);
                statesAdapter = new CityArrayAdapter(getApplicationContext());
                spinnerStates.setAdapter(statesAdapter);
                spinnerStates.setOnItemSelectedListener(ActivityDashboard.this);
                statesAdapter.notifyDataSetChanged();
                selectedState = RentalStatusHelper.RentalFilter.fromLabel((String) RentalStatusHelper.RentalFilter.getLabels().get(spinnerStates.getSelectedItemPosition()));
                setStatesSpinnerEnabled(true);
            }
        };

        handler.post(r);
    }

    /**
     * A disabled spinner is drawn at half opacity, so it looks inactive while the adapter is being
     * set.
     */
    private void setStatesSpinnerEnabled(boolean enabled) {
        spinnerStates.setEnabled(enabled);
        spinnerStates.setAlpha(enabled ? 1f : 0.5f);
    }


    /**
     * leaveApp() is called before the connectivity check, and resetApplication() is called on each
     * of the three outcomes: success, failure and no connection.
     */
    public void loadDashboard() {
        leaveApp();
        if (NetworkUtils.isConnected(getBaseActivity())) {
            RestClientFactory.createEndpoint(DashboardEndPoint.class).dashboardAll(new Callback<DashboardVO>() {
                @Override
                public void success(DashboardVO vo, Response response) {
                    resetApplication();
                    rentals = reverseRentalMessages(vo.getRentals());
                    filteredRentals = new ArrayList<>(rentals);
                    updateEmptyState();
                }

                @Override
                public void failure(RetrofitError error) {
                    resetApplication();
                    if (rentals != null && !rentals.isEmpty()) {
                        showView(recyclerRentals);
                    }
                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                }
            });
        } else {
            resetApplication();
            close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDrawer.selectItem(1);
        goneView(txtEmptyDashboard);
        goneView(recyclerRentals);
        loadDashboard();
    }

    public void updateEmptyState() {
        if (ListUtils.isEmpty(rentals)) {
            showView(txtEmptyDashboard);
            goneView(recyclerRentals);
        } else {
            goneView(txtEmptyDashboard);
            showView(recyclerRentals);
        }
        applyStateFilter();
    }

    /**
     * The loop goes through a copy of rentals, so removing entries never changes the stored list.
     * After a removal, i is stepped back so the element that moved into slot i is checked too.
     * Example with states [2, 1, 2] and a selected value of 1: i=0 is removed, leaving [1, 2]; i
     * returns to 0 and keeps 1; i=1 removes 2; the result is [1].
     */
    void applyStateFilter() {
        if (rentals == null) {
            return;
        }
        filteredRentals = new ArrayList<>(rentals);
        if (selectedState != RentalStatusHelper.RentalFilter.ALL) {
            for (int i = 0; i < filteredRentals.size(); i++) {
                if (filteredRentals.get(i).getState() != selectedState.getValue()) {
                    filteredRentals.remove(i);
                    i--;
                }
            }
        }
        // Every filter pass creates a new adapter and layout manager instead of updating the old
        // adapter's data.
        rentalsAdapter = new DashboardRentalsAdapter(getBaseActivity(), filteredRentals);
        LinearLayoutManager llmAnything = new LinearLayoutManager(getBaseActivity());
        recyclerRentals.setLayoutManager(llmAnything);
        recyclerRentals.setHasFixedSize(true);
        recyclerRentals.setNestedScrollingEnabled(false);
        recyclerRentals.setAdapter(rentalsAdapter);
    }

    /**
     * Each rental's message list is reversed in place. loadDashboard calls this once per response,
     * so the stored rentals keep that order across filter passes.
     * Rentals with null messages are skipped.
     */
    public ArrayList<RentalVO> reverseRentalMessages(ArrayList<RentalVO> rentals) {
        for (int i = 0; i < rentals.size(); i++) {
            if (rentals.get(i).getMessages() != null) {
                Collections.reverse(rentals.get(i).getMessages());
            }
        }

        return rentals;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return generalProgressBar;
    }

    @Override
    public void setupListeners() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
    
    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_dashboard);
    }

    /**
     * loadDashboard calls this when there is no connection.
     */
    @Override
    public void close() {
        showConnectionError();
    }

    /**
     * The new filter is read from the spinner's current selection, not from the position argument,
     * and the loaded rentals are filtered again with no network call.
     */
    @Override
    public void onItemSelected(Spinner parent, View view, int position, long id) {
        selectedState = RentalStatusHelper.RentalFilter.fromLabel((String) RentalStatusHelper.RentalFilter.getLabels().get(spinnerStates.getSelectedItemPosition()));
        applyStateFilter();
    }
}
