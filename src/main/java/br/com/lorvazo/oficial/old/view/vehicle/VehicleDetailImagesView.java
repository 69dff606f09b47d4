/*
 * Drives the picture gallery of a vehicle. It binds the toolbar, shows the vehicle's make, model
 * and model year in it, and pages through the vehicle's pictures. The constructor binds views
 * against the activity's content view and calls init, which installs the toolbar. The activity
 * then calls bindVehicle with the data. The position passed to bindVehicle is kept in a field and
 * becomes the page showPictures opens on.
 */
package br.com.lorvazo.oficial.old.view.vehicle;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.adapter.PicturePagerAdapter;
import br.com.lorvazo.oficial.old.activity.vehicle.VehicleDetailImagesActivity;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;
import butterknife.ButterKnife;

public class VehicleDetailImagesView {

    // Variaveis
    private VehicleDetailImagesActivity activity;
    private VehicleVO vehicle;
    private VehicleDetailShortVO vehicleDetail;
    public int position;
    
    // Bindings
    @Bind(R.id.toolbar) public Toolbar toolbarTop;
	@Bind(R.id.tvToolbarTitle) public TextView tvToolbarTitle;
    @Bind(R.id.tvToolbarSubtitle) public TextView tvToolbarSubtitle;

	public VehicleDetailImagesView(VehicleDetailImagesActivity activity) {
        this.activity = activity;
        // The activity's layout must already be set, since ButterKnife searches the content view
        // for the annotated ids.
        ButterKnife.bind(this, activity.getWindow().getDecorView().findViewById(android.R.id.content));
        init();
    }

    public void init() {
        setupToolbar();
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

    public void bindVehicle(VehicleVO vehicle, VehicleDetailShortVO vehicleDetail, int position) {
        this.vehicle = vehicle;
        this.vehicleDetail = vehicleDetail;
        this.position = position;

        // Setando o Titulo e Subtitulo do Item
        String title = this.vehicle.getVehicleMake() + " " + this.vehicle.getVehicleModel();
        tvToolbarTitle.setText(title);
        // Concatenation turns the model year into text, for example 2015 becomes "2015", so
        // setText receives a CharSequence.
        String subtitle = this.vehicle.getVehicleYearModel() + "";
        tvToolbarSubtitle.setText(subtitle);

        // showPictures reads the position field assigned just above, so this call must come after
        // that assignment.
        showPictures(this.vehicleDetail);
    }

    public void showPictures(VehicleDetailShortVO vehicleDetail) {
        // With no picture list, the pager is left as it is and this method sets no adapter.
        if(vehicleDetail.getPictures() != null) {
            ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_default);
            pager.setAdapter(new PicturePagerAdapter(activity.getSupportFragmentManager(), vehicleDetail.getPictures()));
            // Opens on the picture at the stored position, which is 0 unless bindVehicle set
            // another; ViewPager clamps an index outside the adapter's range.
            pager.setCurrentItem(position);
        }
    }
}
