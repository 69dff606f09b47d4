/*
 * Shows a paged list of vehicles for a chosen city, with pull-to-refresh, search filters,
 * empty-state blocks, and a banner that leads the user to finish a registration profile. onCreate
 * wires a shared VehicleSearchState into the search presenter and a Coordinates object into the
 * geolocation presenter, which also receives the search presenter. Later, onResume and
 * onActivityResult fill that shared state and hand it back to the presenter as search parameters.
 * The activity passes itself to both presenters as their view, and most of its view methods post
 * UI work through the inherited handler. The vehiclesLoading flag, locked on the activity, stops a
 * second load of preferences and location tracking until close or showCodeError clears it.
 */
package br.com.lorvazo.oficial.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.CityList;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.activities.useterms.ActivityUseTermsUpdated;
import br.com.lorvazo.oficial.main.adapter.vehicle.CityArrayAdapter;
import br.com.lorvazo.oficial.main.adapter.vehicle.VehicleAdapter;
import br.com.lorvazo.oficial.main.coordinates.Coordinates;
import br.com.lorvazo.oficial.main.coordinates.CoordinatesImpl;
import br.com.lorvazo.oficial.main.geolocation.GeolocationPresenter;
import br.com.lorvazo.oficial.main.geolocation.GeolocationPresenterImpl;
import br.com.lorvazo.oficial.main.vehiclesearch.VehicleSearchPresenter;
import br.com.lorvazo.oficial.main.vehiclesearch.VehicleSearchPresenterImpl;
import br.com.lorvazo.oficial.main.view.phone.PhoneView;
import br.com.lorvazo.oficial.main.view.vehiclesearch.VehicleListFeaturesView;
import br.com.lorvazo.oficial.main.search.VehicleSearchState;
import br.com.lorvazo.oficial.main.search.VehicleSearchStateImpl;
import br.com.lorvazo.oficial.main.fragments.ConfirmEmailFragment;
import br.com.lorvazo.oficial.main.fragments.WaitingApprovalFragment;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.util.CityMatcher;
import br.com.lorvazo.oficial.util.EnvironmentSwitcher;
import br.com.lorvazo.oficial.util.GpsPrefs;
import br.com.lorvazo.oficial.util.LocationDialog;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.util.ViewAnimations;
import br.com.lorvazo.oficial.view.scroll.EndlessScrollListener;
import br.com.lorvazo.oficial.view.scroll.OnLoadMoreListener;
import br.com.lorvazo.oficial.vo.CityVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Spinner;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the view for both presenters, as the pager target of EndlessScrollListener, as the
 * adapter's back-to-top listener, and as the city spinner's selection listener.
 */
public class VehicleListActivity extends LorvazoNavigationDrawerActivity
        implements VehicleAdapter.OnBackToTopListener, PhoneView, VehicleListFeaturesView,
        OnLoadMoreListener, Spinner.OnItemSelectedListener {

    // rlBlockNotificationEmptyList
    @Bind(R.id.rlBlockNotificationEmptyList)
    protected RelativeLayout rlEmptyListChooseAnotherLocation;

    // rlBlockNotificationEmptyListSearch
    @Bind(R.id.rlBlockNotificationEmptyListSearch)
    protected RelativeLayout rlEmptyListFeaturesNotFound;

    // recyclerview_vehicles
    @Bind(R.id.recyclerview_vehicles)
    protected RecyclerView recyclerVehicles;

    // general_progress
    @Bind(R.id.general_progress)
    protected ProgressBar generalProgressBar;

    // srlRefresh
    @Bind(R.id.srlRefresh)
    protected SwipeRefreshLayout srlRefresh;

    // coordinator
    @Bind(R.id.coordinator)
    protected CoordinatorLayout coordinator;

    // txt_features_to_search
    @Bind(R.id.txt_features_to_search)
    protected TextView txtFeaturesToSearch;

    // spinner_toolbar
    @Bind(R.id.spinner_toolbar)
    protected Spinner spinnerLocation;

    // flCompleteProfile
    @Bind(R.id.flCompleteProfile)
    protected FrameLayout flCompleteRegisterProfile;

    // ivCompleteProfileClose
    @Bind(R.id.ivCompleteProfileClose)
    protected ImageView ivCompleteProfileClose;

    /**
     * Search filter state shared with vehiclePresenter, which gets this same instance in onCreate;
     * changes made here are what the presenter later searches with.
     */
    private VehicleSearchState featureSearchModel;
    private VehicleSearchPresenter vehiclePresenter;
    /**
     * Handed to the geolocation presenter in onCreate and not read directly anywhere else in this
     * class.
     */
    private Coordinates priceSearchModel;
    private GeolocationPresenter locationPresenter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    /**
     * Non-null only while the few-vehicles snackbar is built and not yet cleared;
     * showFewVehiclesMessage uses it to avoid stacking snackbars.
     */
    private Snackbar snackbar;

    /**
     * Null until the first results arrive and again after resetVehicleList; showVehicles uses the
     * null case to choose between creating and updating.
     */
    private VehicleAdapter vehicleAdapter;
    private CityArrayAdapter cityAdapter;

    /**
     * Taken from the launching intent and replaced by each successful profile request; it may stay
     * null, and then the profile step and banner logic do nothing.
     */
    private ProfileNewVO profile;

    /**
     * Read and written only while holding the activity's monitor, because onResume's background
     * thread and the presenter callbacks both touch it.
     */
    private boolean vehiclesLoading = false;
    /**
     * Makes setCities run once, even though setupListeners can be called again.
     */
    private boolean citiesLoaded = false;
    private boolean citySelectionPending = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);

        // The presenters are built here, before showEmpty2 installs a refresh listener that uses
        // vehiclePresenter, so that listener never sees a null presenter.
        featureSearchModel = new VehicleSearchStateImpl();
        vehiclePresenter = new VehicleSearchPresenterImpl(getApplicationContext(), featureSearchModel, this);

        priceSearchModel = new CoordinatesImpl();
        // The geolocation presenter also receives vehiclePresenter, so location changes can reach
        // the search side without going through this activity.
        locationPresenter = new GeolocationPresenterImpl(getApplicationContext(), priceSearchModel, this, vehiclePresenter);

        // The profile key is the class's simple name; a missing intent, missing extras or missing
        // key all leave profile null.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(ProfileNewVO.class.getSimpleName())) {
            profile = (ProfileNewVO) getIntent().getExtras().getSerializable(ProfileNewVO.class.getSimpleName());
        }

        // Runs after setContentView, so the bound refresh layout and banner views already exist.
        showEmpty2();
        updateCompleteProfileBanner();
    }

    /**
     * This configures pull-to-refresh. A refresh starts the search again from the first page, with
     * the current filters.
     */
    public void showEmpty2() {
        // Clears any leftover indicator before the listener is attached.
        srlRefresh.setRefreshing(false);
        srlRefresh.setColorSchemeResources(R.color.blue);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srlRefresh.setRefreshing(true);
                // Each refresh re-reads the shared state, so filters applied through
                // onActivityResult or onResume are included.
                vehiclePresenter.setSearchParameters(featureSearchModel.getAllIds(), 0.0, featureSearchModel.getPriceSearch());
                vehiclePresenter.search();
                // The indicator is cleared as soon as search() returns, so it shows only while
                // that call itself is running.
                srlRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Opens the screen for the profile's current registration state. States not listed in the
     * switch open nothing.
     */
    void openProfileStep() {
        if (profile != null) {
            // Outside production, a toast shows the raw state string before any navigation.
            if(!EnvironmentSwitcher.isProdEnvironment()) {
                getBaseActivity().showToast("State atual: " + profile.getState());
            }

            Bundle bundle = new Bundle();
            // Every branch passes the current profile under its class's simple name, the same key
            // that onCreate reads.
            bundle.putSerializable(ProfileNewVO.class.getSimpleName(), profile);

            switch (ProfileNewVO.ProfileState.getByName(profile.getState())) {
                case TERMS:
                    // Started for a result so that onActivityResult can react to accept or cancel
                    // through TERMS_REQUEST_CODE.
                    startActivityForResult2(getBaseActivity(), ActivityUseTermsUpdated.class, bundle, ActivityUseTermsUpdated.TERMS_REQUEST_CODE);
                    break;
                case PERSONAL_DATA:
                case PHONE_NUMBER:
                case DOCUMENTS:
                case ADDRESS:
                case DRIVER_LICENSE:
                case SELFIE:
                case CURIOSITY:
                    // All seven data-entry states go to the same registration screen; the bundled
                    // profile carries the state, so no per-step argument is added here.
                    startActivityWithBundle(getBaseActivity(), ActivityProfileRegister.class, bundle);
                    break;
                case EMAIL_CONFIRMATION:
                    ConfirmEmailFragment confirmEmailFragment = new ConfirmEmailFragment();

                    // The fragment's own button pops it by the same tag it is added with below; if
                    // the tags differed, the pop would find nothing.
                    confirmEmailFragment.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getBaseActivity().popFragment(ConfirmEmailFragment.class.getSimpleName());
                        }
                    });

                    // Replaces whatever the drawer layout holds with a fade; this screen is not
                    // finished.
                    replaceFragmentWithAnimations(R.id.drawerLayout, confirmEmailFragment, ConfirmEmailFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                    break;
                case WAITING_APPROVAL:
                    WaitingApprovalFragment waitingApprovalFragment = new WaitingApprovalFragment();

                    waitingApprovalFragment.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getBaseActivity().popFragment(WaitingApprovalFragment.class.getSimpleName());
                        }
                    });

                    replaceFragmentWithAnimations(R.id.drawerLayout, waitingApprovalFragment, WaitingApprovalFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        }
    }

    /**
     * Shows the complete-profile banner only for the data-entry states and hides it for every
     * other known state. With a null profile, the banner keeps whatever visibility it already had.
     */
    void updateCompleteProfileBanner() {
        if (profile != null) {
            switch (ProfileNewVO.ProfileState.getByName(profile.getState())) {
                case PERSONAL_DATA:
                case PHONE_NUMBER:
                case DOCUMENTS:
                case ADDRESS:
                case DRIVER_LICENSE:
                case SELFIE:
                case CURIOSITY:
                    if (flCompleteRegisterProfile != null) {
                        showView(flCompleteRegisterProfile);
                        // The click listener is attached each time the banner is shown, replacing
                        // any earlier one, so a repeated call does not stack listeners.
                        flCompleteRegisterProfile.setOnClickListener(createCompleteProfileClickListener());
                    }
                    break;
                default:
                    // Unlike the branch above, this one does not check the banner for null before
                    // hiding it.
                    goneView(flCompleteRegisterProfile);
                    break;
            }
        }

        // The close icon hides the whole banner.
        ivCompleteProfileClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goneView(flCompleteRegisterProfile);
            }
        });
    }

    @Override
    public void setupListeners() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The layout manager is kept in a field because resetVehicleList builds a fresh scroll
        // listener over this same manager.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerVehicles.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes do not alter the list's own
        // dimensions, so it can skip a relayout of the parent.
        recyclerVehicles.setHasFixedSize(true);
        scrollListener = new EndlessScrollListener(layoutManager, this);
        recyclerVehicles.addOnScrollListener(scrollListener);

        // Only the first call loads the built-in city list; setCities checks the same flag again.
        if (!citiesLoaded) {
            setCities(CityList.cities);
        }

        // Both empty-state blocks start scaled to zero and invisible, so the show methods can grow
        // them from 0 to 1 with ViewAnimations.scaleView.
        rlEmptyListChooseAnotherLocation.setScaleX(0.0f);
        rlEmptyListChooseAnotherLocation.setScaleY(0.0f);
        rlEmptyListChooseAnotherLocation.setVisibility(View.INVISIBLE);

        rlEmptyListFeaturesNotFound.setScaleX(0.0f);
        rlEmptyListFeaturesNotFound.setScaleY(0.0f);
        rlEmptyListFeaturesNotFound.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer's first item is reselected on every resume, so the drawer points at this
        // screen after returning from another one.
        navigationDrawer.selectItem(0);

        // Preferences are read off the main thread. This lambda reads and sets vehiclesLoading
        // while holding the activity's lock, so a second resume waits for it.
        new Thread() {
            @Override
            public void run() {
                // Locking on the activity, as close and showCodeError also do, means a second
                // resume thread waits here and then sees vehiclesLoading already true.
                synchronized (VehicleListActivity.this) {
                    if (!vehiclesLoading) {
                        // Primary ids, price and secondary flags are restored from saved
                        // preferences, so a search made after restart uses the last saved filters.
                        featureSearchModel.setPrimaryIds(SearchPrefs.loadFeatureIds(LorvazoApplication.getContext()));
                        featureSearchModel.setPriceSearch(SearchPrefs.loadSearchPrice(LorvazoApplication.getContext()));

                        // The saved model sets the index only when present; otherwise the index
                        // keeps its previous value.
                        FeatureVO vo = SearchPrefs.loadSearchModel(LorvazoApplication.getContext());
                        if (vo != null) {
                            featureSearchModel.setIndex(vo.getId());
                        }

                        featureSearchModel.setSecondaryIds(SearchPrefs.loadSearchFlags(LorvazoApplication.getContext()));

                        // Tracking starts from this background thread, before the search
                        // parameters are set.
                        locationPresenter.startLocationTracking(VehicleListActivity.this);
                        // Only parameters are set here; no search() call follows, unlike refresh
                        // and onActivityResult.
                        vehiclePresenter.setSearchParameters(featureSearchModel.getAllIds(), 0.0, featureSearchModel.getPriceSearch());
                        // Set last, inside the lock, so the guarded block runs again only after
                        // close or showCodeError clears it.
                        vehiclesLoading = true;
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears any progress left over from a screen that was opened while the progress bar was
        // showing.
        hideProgress();

        // The profile is fetched again on each restart, because the registration screens opened
        // from here may have moved it to another state.
        ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileNewVO, Response response) {
                handleProfile(profileNewVO, response);
            }

            public void handleProfile(ProfileNewVO profileVO, Response response) {
                // The banner is then recomputed from the new state; a null body makes profile null
                // and leaves the banner as it is.
                profile = profileVO;

                updateCompleteProfileBanner();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the banner is hidden rather than left showing stale state.
                goneView(flCompleteRegisterProfile);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vehicle_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // The drawer toggle gets the first chance; only items it does not handle reach the switch.
        if (!navigationDrawer.onOptionsItemSelected(item)) {
            switch (item.getItemId()) {
                case R.id.action_filter:
                    Bundle bundle = new Bundle();
                    // Request code 23 is the same value that onActivityResult tests to take
                    // filters back from the search screen.
                    bundle.putInt("LORVAZO_EVENT_REQUEST_CODE", 23);
                    EventData event = new EventData(this, "VEHICLE_SEARCH_FILTERS_ACTIVITY", bundle, 0);
                    EventDispatcher.getInstance().dispatch(event);
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        }

        // true also for the filter item, which dispatches an event instead of returning a result
        // from super.
        return handled;
    }

    /**
     * Loads the current profile and opens the profile registration screen.
     */
    View.OnClickListener createCompleteProfileClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar stays visible until either callback hides it, so the user
                // cannot see a stale screen while the request is running.
                showProgress();
                ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
                    @Override
                    public void success(ProfileNewVO profileNewVO, Response response) {
                        handleProfile(profileNewVO, response);
                    }

                    public void handleProfile(ProfileNewVO profileVO, Response response) {
                        hideProgress();
                        // The field is overwritten even when the body is null; the registration
                        // screen then receives a null profile.
                        profile = profileVO;
                        Bundle bundle = new Bundle();
                        // Only the CURIOSITY state adds the extra that selects the user-type
                        // screen action; other states open with the profile alone.
                        if (profileVO != null && ProfileNewVO.ProfileState.getByName(profileVO.getState()) == ProfileNewVO.ProfileState.CURIOSITY) {
                            bundle.putString(ActivityProfileRegister.bundleKey, ActivityProfileRegister.userTypeScreenAction);
                        }

                        bundle.putSerializable(ProfileNewVO.class.getSimpleName(), profile);
                        // Started without a result; the banner is refreshed later by onRestart
                        // when the user comes back.
                        BaseActivity.startActivityWithBundle(getBaseActivity(), ActivityProfileRegister.class, bundle);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        hideProgress();
                        ApiErrorHandler.showRequestError(getBaseActivity(), error);
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any returning screen clears the progress bar first, whatever the request code.
        hideProgress();

        // Filters returned by the vehicle search screen
        if (requestCode == 23 || resultCode == 956) {
            // The branch is entered for request code 23 or for result code 956 with any request
            // code; a null intent then does nothing.
            if (null != data) {
                // The state object the presenter holds is refilled, so any filter the intent leaves
                // out is reset rather than kept.
                featureSearchModel.setIndex(-1);
                // Each setter takes whatever the intent holds, including null when an extra is
                // absent.
                featureSearchModel.setPrimaryIds(data.getIntArrayExtra("SAVED_FEATURES"));
                featureSearchModel.setPriceSearch((PriceSearchVO) data.getParcelableExtra("SAVED_PRICE"));
                featureSearchModel.setSecondaryIds(data.getIntArrayExtra("SAVED_FLAGS"));

                // The index was set to -1 above, and it takes the model's id only when a vehicle
                // model came back.
                FeatureVO vo = (FeatureVO) data.getParcelableExtra("SAVED_VEHICLE_MODEL");
                if(vo != null) {
                    featureSearchModel.setIndex(vo.getId());
                }

                // Unlike onResume, this also calls search(), so new filters take effect right
                // away.
                vehiclePresenter.setSearchParameters(featureSearchModel.getAllIds(), 0.0, featureSearchModel.getPriceSearch());
                vehiclePresenter.search();
            }
        }

        // <TERMOS DE USO>
        if (requestCode == ActivityUseTermsUpdated.TERMS_REQUEST_CODE) {
            // Cancelling the updated terms closes this screen. Accepting reloads the profile and
            // continues to the next step. If that reload fails, the request error is shown.
            if (resultCode == ActivityUseTermsUpdated.RESULT_CANCEL) {
                // finish closes only this activity; the terms screen has already returned.
                finish();
            } else if (resultCode == ActivityUseTermsUpdated.RESULT_ACCEPT) {
                // Acceptance changes the profile on the server side of the request, so it is
                // fetched again before openProfileStep picks the next screen from the new state.
                ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
                    @Override
                    public void success(ProfileNewVO profileNewVO, Response response) {
                        handleProfile(profileNewVO, response);
                    }

                    public void handleProfile(ProfileNewVO profileVO, Response response) {
                        profile = profileVO;
                        openProfileStep();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ApiErrorHandler.showRequestError(getBaseActivity(), error);
                    }
                });
            }
        }
        // </TERMOS DE USO>
    }

    /**
     * The adapter is created on first results and updated after that. openProfileStep runs only
     * when the adapter is created, so further pages do not reopen a pending step screen.
     */
    @Override
    public void showVehicles(final List<VehicleVO> vehicles) {
        // Progress is hidden on the calling thread; the adapter work below is posted to the
        // handler.
        hideProgress();

        Runnable task = new Runnable() {
            @Override
            public void run() {

                // The null check runs inside the posted task, so a reset that clears the adapter
                // before the task runs also leads to a new adapter and another openProfileStep.
                if (vehicleAdapter == null) {
                    vehicleAdapter = new VehicleAdapter(VehicleListActivity.this, vehicles, 2);
                    vehicleAdapter.setOnBackToTopListener(VehicleListActivity.this);
                    recyclerVehicles.setAdapter(vehicleAdapter);
                    openProfileStep();
                } else {
                    // Later pages pass the list to setVehicles; whether it replaces or appends
                    // depends on what the presenter sends.
                    vehicleAdapter.setVehicles(vehicles);
                }
            }
        };

        // Posting keeps RecyclerView changes on the handler's thread even when the presenter calls
        // from a background thread.
        handler.post(task);
    }

    @Override
    public void resetVehicleList() {
        // Cleared at once, so a showVehicles posted after this call builds a new adapter.
        vehicleAdapter = null;

        // A new EndlessScrollListener replaces the old one, so the paging state restarts from an
        // empty list instead of keeping the old list's counts.
        recyclerVehicles.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessScrollListener(layoutManager, this);
        recyclerVehicles.addOnScrollListener(scrollListener);

        Runnable task = new Runnable() {
            @Override
            public void run() {

                // A few-vehicles snackbar from the old list is dismissed, so the next result can
                // show a new one.
                if (snackbar != null) {
                    snackbar.dismiss();
                    snackbar = null;
                }

                // Removing the adapter empties the list on screen; a later showVehicles attaches a
                // fresh one.
                recyclerVehicles.setAdapter(null);
            }
        };

        handler.post(task);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return generalProgressBar;
    }

    @Override
    public void showLoadVehiclesError() {
        hideProgress();

        // The callback does nothing, so the dialog's button triggers no retry.
        final MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        };

        Runnable task = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(VehicleListActivity.this, R.string.label_load_vehicles_error, callback);
            }
        };

        handler.post(task);
    }

    @Override
    public void showEmptyLocationMessage() {
        hideProgress();

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Made visible before scaling, since setupListeners left it invisible at scale
                // zero.
                rlEmptyListChooseAnotherLocation.setVisibility(View.VISIBLE);
                ViewAnimations.scaleView(rlEmptyListChooseAnotherLocation, 1.0f, 0L);
            }
        };

        handler.post(task);
    }

    /**
     * This builds and shows the snackbar only once while it exists. The OK action dismisses it and
     * clears the field so it can be built again.
     */
    @Override
    public void showFewVehiclesMessage() {
        // Runs fully on the calling thread; Snackbar.show itself hands the display to the UI
        // thread.
        hideProgress();

        // While a snackbar exists, repeat calls do nothing, so several result pages show only one
        // indefinite snackbar.
        if (snackbar == null) {
            snackbar = Snackbar.make(coordinator, R.string.title_cars_list_few_vehicles, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }

                    // Cleared even if the field was already null.
                    snackbar = null;
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void showFeaturesText() {
        hideProgress();
        // The summary is built on the calling thread from the current filter ids; 30 is passed to
        // formatFeatureSummary as given.
        final String summary = SearchPrefs.formatFeatureSummary(LorvazoApplication.getContext(), featureSearchModel.getAllIds(), 30);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // An empty summary hides the text but keeps its space (INVISIBLE), while
                // hideFeaturesText removes the space too (GONE).
                if (!summary.isEmpty()) {
                    txtFeaturesToSearch.setText(summary);
                    txtFeaturesToSearch.setVisibility(View.VISIBLE);
                } else {
                    txtFeaturesToSearch.setVisibility(View.INVISIBLE);
                }
            }
        };

        handler.post(task);
    }

    @Override
    public void hideFeaturesText() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                txtFeaturesToSearch.setVisibility(View.GONE);
            }
        };

        handler.post(task);
    }

    @Override
    public void showFeaturesNotFound() {
        hideProgress();

        Runnable task = new Runnable() {
            @Override
            public void run() {
                rlEmptyListFeaturesNotFound.setVisibility(View.VISIBLE);
                ViewAnimations.scaleView(rlEmptyListFeaturesNotFound, 1.0f, 0L);
            }
        };

        handler.post(task);
    }

    @Override
    public void hideFeaturesNotFound() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Scaled back to zero before it is hidden, so the next showFeaturesNotFound grows
                // it from zero again.
                ViewAnimations.scaleView(rlEmptyListFeaturesNotFound, 0.0f, 0L);
                rlEmptyListFeaturesNotFound.setVisibility(View.GONE);
            }
        };

        handler.post(task);
    }

    @Override
    public void close() {
        hideProgress();
        // Clearing the flag under the lock lets the next onResume reload preferences and restart
        // location tracking.
        synchronized (this) {
            vehiclesLoading = false;
        }

        // Shows the network error after the loading flag is cleared.
        showNetworkError();
    }

    @Override
    public void onBackToTop() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs on the handler's thread, after any pending adapter
                // update.
                recyclerVehicles.smoothScrollToPosition(0);
            }
        };

        handler.post(task);
    }

    @Override
    public void onLoadMore() {
        // The scroll listener calls this when it wants the next page; the presenter handles the
        // page request and its results.
        vehiclePresenter.loadMore();
    }

    @Override
    public void showPhoneConfirmed() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The GPS dialog is built on the handler's thread, because it shows UI.
                showGpsPermissionDialog();
            }
        };

        handler.post(task);
    }

    private void showGpsPermissionDialog() {
        // Not cancelable, so the user must choose one of the two buttons.
        DialogHelper.buildMessageDialog(this, R.string.title_uso_gps)
                .iconRes(R.drawable.gps_alert)
                .title(R.string.GPS)
                .limitIconToDefaultSize()
                .positiveText(R.string.title_permitir)
                .negativeText(R.string.cancelar)
                .cancelable(false)
                .titleGravity(GravityEnum.CENTER)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Recorded first: the tracking thread checks it and would ask again.
                        GpsPrefs.setGpsAccepted(LorvazoApplication.getAppContext());
                        // Tracking starts only after acceptance has been saved to GpsPrefs.
                        locationPresenter.startLocationTracking(VehicleListActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Declining shows the empty-location block (or the network error when
                        // offline), then the dialog is dismissed and the activity finishes.
                        showPhoneDeleted();
                        dialog.dismiss();
                        VehicleListActivity.this.finish();
                    }
                })
                .show();
    }

    @Override
    public void showPhoneDeleted() {
        hideProgress();

        // Without a network, close is used, which also clears vehiclesLoading and shows the
        // network error, instead of the empty-location block.
        if (!NetworkUtils.isNetworkAvailable(LorvazoApplication.getAppContext())) {
            close();
        } else {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Same reveal as showEmptyLocationMessage: visible first, then scaled from
                    // zero to full size.
                    rlEmptyListChooseAnotherLocation.setVisibility(View.VISIBLE);
                    ViewAnimations.scaleView(rlEmptyListChooseAnotherLocation, 1.0f, 0L);
                }
            };

            handler.post(task);
        }
    }

    @Override
    public void showCodeSent() {
        hideProgress();

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Reverse of the reveal: scaled to zero first, then GONE, so the next show starts
                // from zero again.
                ViewAnimations.scaleView(rlEmptyListChooseAnotherLocation, 0.0f, 0L);
                rlEmptyListChooseAnotherLocation.setVisibility(View.GONE);
            }
        };

        handler.post(task);
    }

    @Override
    public void showCodeError() {
        hideProgress();
        // Clears the loading flag like close does, so the next onResume loads again.
        synchronized (this) {
            vehiclesLoading = false;
        }

        final MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Once the location-settings dialog calls back, this falls through to
                // showPhoneDeleted, which shows the network error when offline and the
                // empty-location block otherwise.
                showPhoneDeleted();
            }
        };

        Runnable task = new Runnable() {
            @Override
            public void run() {
                LocationDialog.showLocationSettingsDialog(VehicleListActivity.this, callback);
            }
        };

        handler.post(task);
    }

    @Override
    public void showPhone(final String phone) {
        // Does nothing until setCities has built a non-empty adapter; an earlier call is dropped,
        // not queued.
        if (cityAdapter != null && !cityAdapter.isEmpty()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    setSpinnerEnabled(true);
                    // The selection listener is removed while the selection is set, so this change
                    // of selection does not reach onItemSelected and save a location.
                    spinnerLocation.setOnItemSelectedListener(null);
                    // The position comes from matching phone against the adapter's cities; the
                    // spinner is set to whatever index CityMatcher returns.
                    int cityIndex = CityMatcher.indexOfCity(phone, cityAdapter.getCities());
                    spinnerLocation.setSelection(cityIndex);
                    spinnerLocation.setOnItemSelectedListener(VehicleListActivity.this);
                }
            };

            handler.post(task);
        }
    }

    private void setSpinnerEnabled(final boolean enabled) {
        // A disabled spinner is drawn at half opacity (0.5); enabled uses full opacity (1.0).
        spinnerLocation.setEnabled(enabled);
        spinnerLocation.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void setCities(final CityVO[] cities) {
        // The flags are set on the calling thread before the task is posted, so a second call made
        // before the task runs is ignored.
        if (!citiesLoaded) {
            citiesLoaded = true;
            citySelectionPending = true;

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // The spinner stays disabled until showPhone enables it; the listener is
                    // detached while the adapter is set and attached again after.
                    setSpinnerEnabled(false);
                    spinnerLocation.setOnItemSelectedListener(null);
                    cityAdapter = new CityArrayAdapter(getApplicationContext(), cities);
                    spinnerLocation.setAdapter(cityAdapter);
                    spinnerLocation.setOnItemSelectedListener(VehicleListActivity.this);
                }
            };

            handler.post(task);
        }
    }

    @Override
    public void onItemSelected(Spinner view, View root, int position, long id) {
        // Clears the pending flag on the first selection; every selection, first or not, still
        // saves a location below.
        if (citySelectionPending) {
            citySelectionPending = false;
        }

        // The position indexes the adapter built in setCities, so this needs that adapter in
        // place; the selected city's coordinates go to the geolocation presenter.
        CityVO city = cityAdapter.getItem(position);
        locationPresenter.saveLocation(city.getLat(), city.getLng());
    }

    @OnClick(R.id.rlRegisterCar)
    protected void clickRegisterVehicle() {
        // Opens the user's vehicles screen instead of a search result.
        navigateTo(this, MyVehiclesActivity.class);
    }

    @OnClick(R.id.btCity1)
    protected void clickChooseCuritiba() {
        // Each city button reads a fixed index from CityList.cities: btCity1 uses 0, btCity2 uses
        // 2, btCity3 uses 1, btCity4 uses 3. So the list needs at least four entries.
        CityVO city = CityList.cities[0];
        locationPresenter.saveLocation(city.getLat(), city.getLng());
    }

    @OnClick(R.id.btCity2)
    protected void clickChooseFlorianopolis() {
        // Index 2, not 1; this button and btCity3 cross over in the list.
        CityVO city = CityList.cities[2];
        locationPresenter.saveLocation(city.getLat(), city.getLng());
    }

    @OnClick(R.id.btCity3)
    protected void clickChooseSaoPaulo() {
        // Index 1, the other half of that crossover.
        CityVO city = CityList.cities[1];
        locationPresenter.saveLocation(city.getLat(), city.getLng());
    }

    @OnClick(R.id.btCity4)
    protected void clickChooseRioDeJaneiro() {
        // Index 3, the highest index read from the list; fewer than four cities would throw here.
        CityVO city = CityList.cities[3];
        locationPresenter.saveLocation(city.getLat(), city.getLng());
    }

}
