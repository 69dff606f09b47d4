/*
 * Lists the user's vehicles on a navigation-drawer screen and routes the user into vehicle
 * registration. onCreate builds a vehicle presenter over a VehicleDetailsHolderImpl and a profile
 * presenter, and both report back through this activity's view callbacks. onResume requests the
 * list only while the loaded flag is clear. The list callbacks post their view changes through the
 * inherited handler. Tapping a vehicle opens its announcement screen through the EventDispatcher,
 * and the register buttons fetch the profile and choose the next step from its state.
 */
package br.com.lorvazo.oficial.main.activities.myvehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.main.adapter.myvehicle.MyVehiclesAdapter;
import br.com.lorvazo.oficial.main.adapter.myvehicle.VehicleClickListener;
import br.com.lorvazo.oficial.main.fragments.ConfirmEmailFragment;
import br.com.lorvazo.oficial.main.fragments.WaitingApprovalFragment;
import br.com.lorvazo.oficial.main.detaillist.VehicleDetailsHolder;
import br.com.lorvazo.oficial.main.detaillist.VehicleDetailsHolderImpl;
import br.com.lorvazo.oficial.main.myvehicles.MyVehiclesPresenter;
import br.com.lorvazo.oficial.main.myvehicles.MyVehiclesPresenterImpl;
import br.com.lorvazo.oficial.main.profile.load.ProfileLoadPresenter;
import br.com.lorvazo.oficial.main.profile.load.ProfileLoadPresenterImpl;
import br.com.lorvazo.oficial.main.view.vehiclelist.VehicleListView;
import br.com.lorvazo.oficial.main.view.profile.ProfileCallback;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util.ViewAnimations;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyVehiclesActivity extends LorvazoNavigationDrawerActivity implements VehicleClickListener, VehicleListView, ProfileCallback {

    @Bind(R.id.general_progress)
    protected ProgressBar generalProgressBar;

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.include_empty_list)
    protected View includeEmptyList;

    @Bind(R.id.recyclerview_vehicles)
    protected RecyclerView recyclerViewMyVehicles;

    @Bind(R.id.bt_add_vehicle)
    protected Button btnAddVehicle;

    private MyVehiclesAdapter adapter;

    private VehicleDetailsHolder vehiclesRepository;

    private MyVehiclesPresenter vehiclesPresenter;

    private ProfileLoadPresenter profileRegisterPresenter;

    /**
     * This flag is set once the list request is sent, so later resumes skip reloading. It is
     * cleared when the user leaves for a vehicle's announcement or for registration, so the list
     * is requested again on return.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vehicles);

        // The vehicle presenter receives this holder and this activity as its VehicleListView; the
        // profile presenter receives the application context and this activity as its
        // ProfileCallback.
        vehiclesRepository =new VehicleDetailsHolderImpl();
        vehiclesPresenter = new MyVehiclesPresenterImpl(vehiclesRepository, this);
        profileRegisterPresenter = new ProfileLoadPresenterImpl(getApplicationContext(), this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the drawer item at index 2 as current each time the screen comes to the front.
        navigationDrawer.selectItem(2);

        if (!loaded) {
            vehiclesPresenter.loadVehicles(getBaseActivity());
            loaded = true;
        }
    }

    /**
     * Hands the base activity this layout's progress bar.
     */
    @Override
    protected ProgressBar getProgressBar() {
        return generalProgressBar;
    }

    /**
     * Gives the list a vertical linear layout, then calls stopLoading so the empty-list panel
     * starts hidden and at zero scale.
     */
    @Override
    public void setupListeners() {
        txtTitle.setText(R.string.activity_my_vehicles_title);
        recyclerViewMyVehicles.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        stopLoading();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_my_vehicles);
    }

    /**
     * A close request is shown to the user as a network error; the activity is not finished.
     */
    @Override
    public void close() {
        showNetworkError();
    }

    /**
     * Each call builds a new adapter over the given list and replaces any earlier one, then makes
     * the list and add button visible. This activity is passed to the adapter as its click
     * listener.
     */
    @Override
    public void showVehicles(final List<VehicleDetailVO> vehicles) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                recyclerViewMyVehicles.setVisibility(View.VISIBLE);
                btnAddVehicle.setVisibility(View.VISIBLE);
                adapter = new MyVehiclesAdapter(LorvazoApplication.getInstance(), vehicles, MyVehiclesActivity.this);
                recyclerViewMyVehicles.setAdapter(adapter);
            }
        };
        handler.post(task);
    }

    /**
     * Makes the empty-list panel visible and passes it to ViewAnimations.scaleView; stopLoading is
     * what hides the panel and sets its scale to zero.
     */
    @Override
    public void showEmpty2() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                includeEmptyList.setVisibility(View.VISIBLE);
                ViewAnimations.scaleView(includeEmptyList, 1.0f, 0L);
            }
        };
        handler.post(task);
    }

    /**
     * Hides the empty-list panel and shrinks it to zero scale, so showEmpty2 has to both show it
     * and scale it back up.
     */
    @Override
    public void stopLoading() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                includeEmptyList.setVisibility(View.INVISIBLE);
                includeEmptyList.setScaleX(0.0f);
                includeEmptyList.setScaleY(0.0f);
            }
        };
        handler.post(task);
    }

    /**
     * An inactive vehicle only gets a message that it cannot be edited. An active one is checked
     * on a new thread. An id of zero or below shows an error whose confirm button restarts this
     * screen. A positive id sends the vehicle as the VEHICLE_DETAIL extra with the
     * VEHICLE_REGISTER_ANNOUNCEMENT_ACTIVITY event.
     */
    @Override
    public void onItemSelected(final int position, final VehicleDetailVO vo) {

        // This callback does nothing, so the message only has to be acknowledged.
        final MaterialDialog.SingleButtonCallback emptyListener = new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
        };

        if (!vo.isActive()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    DialogHelper.showConfirmDialog(MyVehiclesActivity.this, R.string.activity_my_vehicles_cannot_edit_error, emptyListener);
                }
            };

            handler.post(runnable);

        } else {

            new Thread() {
                @Override
                public void run() {
                    if (vo.getId() <= 0) {

                        final MaterialDialog.SingleButtonCallback confirmListener = new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Restarts the screen by opening a new instance of this activity
                                // and finishing the current one, which requests the vehicle list
                                // from scratch.
                                Intent intent = new Intent(MyVehiclesActivity.this, MyVehiclesActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                DialogHelper.showConfirmDialog(MyVehiclesActivity.this, R.string.activity_my_vehicles_non_id_error, confirmListener);
                            }
                        };

                        handler.post(runnable);
                    } else {
                        Bundle extras = new Bundle();
                        extras.putParcelable("VEHICLE_DETAIL", vo);
                        EventData event = new EventData(MyVehiclesActivity.this, "VEHICLE_REGISTER_ANNOUNCEMENT_ACTIVITY", extras, 0);
                        EventDispatcher.getInstance().dispatch(event);
                        // Cleared after the dispatch so the next onResume requests the list again.
                        loaded = false;
                    }
                }
            }.start();
        }
    }

    /**
     * Both the add button and the register button lead here. The profile is fetched first, because
     * its state decides which registration step the user reaches. The progress bar stays up until
     * the request succeeds or fails.
     */
    @OnClick({R.id.bt_add_vehicle, R.id.bt_register_vehicle})
    protected void onClickBtRegisterVehicle() {
        showProgress();
        ActivityProfileRegister.requestProfile(new retrofit.Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileVO, Response response) {
                handleSuccess(profileVO, response);
            }

            public void handleSuccess(ProfileNewVO profileVO, Response response) {
                // profileVO is null-checked for saving the id, and an empty body stops before the
                // switch below reads its state.
                if (profileVO != null)
                    PreferencesUtils.putString(getBaseActivity(), "User_ID", String.valueOf(profileVO.getId()));
                // The progress bar is hidden before the null check, so an empty response still
                // clears it.
                hideProgress();
                if (profileVO == null)
                    return;
                // States of an incomplete profile open the profile form with the profile attached.
                // EMAIL_CONFIRMATION and WAITING_APPROVAL overlay a fragment that removes itself
                // when clicked. A state with no case below leaves the screen unchanged.
                switch (ProfileNewVO.ProfileState.getByName(profileVO.getState())) {

                    case PERSONAL_DATA:
                    case DOCUMENTS:
                    case ADDRESS:
                    case DRIVER_LICENSE:
                    case SELFIE: {
                        Bundle extras = new Bundle();
                        extras.putSerializable(ProfileNewVO.class.getSimpleName(), profileVO);
                        BaseActivity.startActivityWithBundle(getBaseActivity(), ActivityProfileRegister.class, extras);
                        break;
                    }

                    case EMAIL_CONFIRMATION: {
                        ConfirmEmailFragment fragment = new ConfirmEmailFragment();
                        fragment.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getBaseActivity().popFragment(ConfirmEmailFragment.class.getSimpleName());
                            }
                        });
                        // The fragment replaces the content of the drawer layout with fade
                        // animations and is tagged with its class name, the same name popFragment
                        // uses to remove it.
                        replaceFragmentWithAnimations(R.id.drawerLayout, fragment, ConfirmEmailFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                        break;
                    }

                    case WAITING_APPROVAL: {
                        WaitingApprovalFragment fragment = new WaitingApprovalFragment();
                        fragment.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getBaseActivity().popFragment(WaitingApprovalFragment.class.getSimpleName());
                            }
                        });
                        replaceFragmentWithAnimations(R.id.drawerLayout, fragment, WaitingApprovalFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                        break;
                    }

                    case APPROVED:
                    case VEHICLE_REGISTER:
                    case OWNER_WITH_VEHICLE: {
                        // The result arrives in showProfile, which resets the stored registration
                        // data and sends the price step's event (unfinished personal data first).
                        profileRegisterPresenter.loadProfile();
                        // Cleared so the list is requested again when the user comes back from
                        // registration.
                        loaded = false;
                        break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The progress bar is hidden on failure too, before the request error is shown.
                hideProgress();
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        });
    }

    /**
     * The registration data is reset before the event is sent, so the price step starts from empty
     * data. The profile travels under ProfileNewVO's simple name, the same key the profile form
     * receives.
     */
    @Override
    public void showProfile(ProfileNewVO profileVO) {
        Bundle extras = new Bundle();
        extras.putSerializable(ProfileNewVO.class.getSimpleName(), profileVO);
        LorvazoApplication.getInstance().resetVehicleRegister();
        EventDispatcher.getInstance().dispatch(new EventData(this, VehicleRegisterPriceActivity.class.getSimpleName(), extras, 0));
    }

    /**
     * Only resets the application's stored registration data and leaves the screen unchanged.
     */
    @Override
    public void showSaved() {
        LorvazoApplication.getInstance().resetVehicleRegister();
    }
}
