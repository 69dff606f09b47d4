/*
 * Shows the reviews of one vehicle. The vehicle summary arrives as the serializable VEHICLE_DETAIL
 * extra and is kept in a ReviewedDetailImpl store, and that same store goes to
 * VehicleReviewsPresenter together with this activity as its ReviewView. onCreate fills the store,
 * and onResume draws the header from it and asks the presenter once per instance to load reviews
 * by the vehicle id. The presenter answers through showReview, showEmpty2 or onConnectionError,
 * and the first two post their view changes through the base class handler instead of touching
 * views directly.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.adapter.vehicledetail.VehicleReviewHeaderAdapter;
import br.com.lorvazo.oficial.main.summary.ReviewedDetail;
import br.com.lorvazo.oficial.main.summary.ReviewedDetailImpl;
import br.com.lorvazo.oficial.main.vehicledetail.presenter.VehicleReviewsPresenter;
import br.com.lorvazo.oficial.main.vehicledetail.presenter.VehicleReviewsRequester;
import br.com.lorvazo.oficial.main.view.review.ReviewView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class VehicleDetailReviewsActivity extends LorvazoBaseActivity implements ReviewView {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.txt_sub_title)
    protected TextView txtSubTitle;

    @Bind(R.id.recyclerview_reviews)
    protected RecyclerView recyclerReviews;

    @Bind(R.id.general_progress)
    protected ProgressBar progressBar;


    private VehicleReviewsRequester vehicleReviewsRequester;
    /**
     * The presenter receives this same instance, so the summary written here in onCreate is what
     * it works with.
     */
    private ReviewedDetail vehicleDetailReviewsStore;
    /**
     * Per-instance flag, so coming back to the screen does not request reviews again, while a
     * recreated activity starts at false and loads once more.
     */
    private boolean firstTimeLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_detail_reviews2);

        // The store must exist before the presenter is built with it and before
        // loadVehicleDetailFromIntent writes into it.
        vehicleDetailReviewsStore = new ReviewedDetailImpl();
        vehicleReviewsRequester = new VehicleReviewsPresenter(vehicleDetailReviewsStore, this);

        loadVehicleDetailFromIntent();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void setupListeners() {
        // Without a layout manager the RecyclerView lays out no rows once an adapter is set.
        recyclerReviews.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerReviews.setHasFixedSize(true);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_detail_reviews);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is drawn again on every resume. If the intent lacked the extra, finish() only
        // runs after this point, so getDetailShort() can still be null here.
        showVehicleHeader(vehicleDetailReviewsStore.getDetailShort());

        if(!firstTimeLoaded) {
            // The id comes from the summary read from the intent in onCreate.
            vehicleReviewsRequester.load(LorvazoApplication.getInstance(), vehicleDetailReviewsStore.getDetailShort().getId());
            firstTimeLoaded = true;
        }
    }

    private void loadVehicleDetailFromIntent() {
        // The else branch is taken when the intent, its extras or the VEHICLE_DETAIL entry is
        // missing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("VEHICLE_DETAIL") != null) {
            Bundle vehicleDetailBundle = getIntent().getExtras();

            vehicleDetailReviewsStore.setDetailShort((VehicleDetailShortVO) vehicleDetailBundle.getSerializable("VEHICLE_DETAIL"));
        } else {
            // Records a non-fatal exception in Crashlytics before closing the screen, so the
            // missing extra is reported without a crash.
            com.crashlytics.android.Crashlytics.logException(new IllegalStateException("this activity needs VEHICLE_DETAIL bundle to work"));
            finish();
        }
    }

    private void showVehicleHeader(VehicleDetailShortVO vehicleDetailShortVO) {
        String title = getString(R.string.activity_vehicle_detail_title);

        // The title resource is a format string whose placeholders are filled, in order, with
        // manufacturer and model.
        txtTitle.setText(String.format(title, vehicleDetailShortVO.getManufacturer(), vehicleDetailShortVO.getModel()));
        // String.valueOf passes text to setText; an int passed directly would be read as a string
        // resource id.
        txtSubTitle.setText(String.valueOf(vehicleDetailShortVO.getYearModel()));
    }


    @Override
    public void showReview(final ReviewVO reviewVO) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Each call replaces the list's adapter with a new one built from the single
                // review it receives.
                VehicleReviewHeaderAdapter vehicleReviewHeaderAdapter = new VehicleReviewHeaderAdapter(reviewVO);
                recyclerReviews.setAdapter(vehicleReviewHeaderAdapter);
            }
        };

        handler.post(runnable);
    }

    @Override
    public void showEmpty2() {
        // Confirming the error dialog closes the screen, since there is nothing to show.
        final MaterialDialog.SingleButtonCallback onConfirmListener = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        };

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(VehicleDetailReviewsActivity.this, R.string.label_load_vehicle_reviews_error, onConfirmListener);
            }
        };

        handler.post(runnable);
    }

    @Override
    public void onConnectionError() {
        // The first callback opens the system Wi-Fi picker through its intent action, and the
        // second closes this screen.
        showNoConnectionDialog(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(intent);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        });
    }
 }
