/*
 * Runs the vehicle reviews screen: a toolbar with make, model and model year, a star rating, a
 * review-count line and a list of the latest reviews. The constructor keeps the activity, binds
 * views against its content view and calls init. init installs the toolbar and gives the list a
 * vertical layout manager and a placeholder adapter until data arrives. bindVehicle then fills the
 * header views and swaps the placeholder for a CarReviewsAdapter over the detail's last reviews.
 */
package br.com.lorvazo.oficial.old.view.vehicle;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.adapter.CarReviewsAdapter;
import br.com.lorvazo.oficial.old.adapter.PlaceholderAdapter;
import br.com.lorvazo.oficial.old.activity.vehicle.VehicleDetailReviewsActivity;
import br.com.lorvazo.oficial.old.ui.CustomLinearLayoutManager;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;
import butterknife.ButterKnife;

public class VehicleDetailReviewsView {

    // Variaveis
    private VehicleDetailReviewsActivity activity;
	private Resources resources;
    private Context context;
    private VehicleVO vehicle;
    private VehicleDetailShortVO vehicleDetail;

    // Bindings
	@Bind(R.id.rvReviewsList) public RecyclerView rvReviewsList;
	@Bind(R.id.tvNumberReviews) public TextView tvNumberReviews;
    @Bind(R.id.rlReviewSEmpty) public RelativeLayout rlReviewSEmpty;
    @Bind(R.id.rbReviewStars) public RatingBar rbReviewStars;
    @Bind(R.id.toolbar) public Toolbar toolbarTop;
    @Bind(R.id.tvToolbarTitle) public TextView tvToolbarTitle;
    @Bind(R.id.tvToolbarSubtitle) public TextView tvToolbarSubtitle;

	public VehicleDetailReviewsView(VehicleDetailReviewsActivity activity) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.context = activity.getApplicationContext();
        // Binding has to come before init, because init uses rvReviewsList, which ButterKnife
        // assigns here.
        ButterKnife.bind(this, activity.getWindow().getDecorView().findViewById(android.R.id.content));
        init();
    }

    public void init() {
        setupToolbar();

        // Setando o Layout Manager
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        // The placeholder gives the list an adapter between init and bindVehicle; showReviews
        // replaces it.
        PlaceholderAdapter placeholder = new PlaceholderAdapter();
        rvReviewsList.setAdapter(placeholder);
        rvReviewsList.setLayoutManager(mLayoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relaying out itself when items change.
        rvReviewsList.setHasFixedSize(true);
    }

    public void setupToolbar() {
        // Null title
        activity.setTitle("");
        // Apply the Toolbar
        toolbarTop = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbarTop);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle = (TextView) toolbarTop.findViewById(R.id.tvToolbarTitle);
        tvToolbarSubtitle = (TextView) toolbarTop.findViewById(R.id.tvToolbarSubtitle);
    }

    public void bindVehicle(VehicleVO vehicle, VehicleDetailShortVO vehicleDetail) {
        this.vehicle = vehicle;
        this.vehicleDetail = vehicleDetail;
        // Setando o Titulo, Subtitulo e Avaliacao do Item
        String title = this.vehicle.getVehicleMake() + " " + this.vehicle.getVehicleModel();
        tvToolbarTitle.setText(title);
        String subtitle = this.vehicle.getVehicleYearModel() + "";
        tvToolbarSubtitle.setText(subtitle);

        // Rating, count and list all come from vehicleDetail, which must be non-null here; vehicle
        // feeds only the toolbar text.
        this.rbReviewStars.setRating(this.vehicleDetail.getStars());
        showReviewCount(this.vehicleDetail.getReviewCount());
        showReviews(this.vehicleDetail);
    }

    private void showReviewCount(int reviewCount) {
        // For example, a reviewCount of 3 yields the text "3 avaliações neste carro".
        String reviewCountString = reviewCount + " avaliações neste carro";
        tvNumberReviews.setText(reviewCountString);
    }

    public void showReviews(VehicleDetailShortVO vehicleDetail) {
        // Adapter dos reviews
        CarReviewsAdapter adapter = new CarReviewsAdapter(activity, vehicleDetail.getLastReviews());
        // Setting a new adapter discards the placeholder from init; calling this again replaces
        // the previous review adapter in the same way.
        rvReviewsList.setAdapter(adapter);
        rvReviewsList.setItemAnimator(new DefaultItemAnimator());
    }
}
