/*
 * Shows a car photo along with owner and renter profile pictures, plus an OK button. onCreate
 * finds the views; onResume then reads the vehicle, its short detail and the profile from the
 * intent extras and loads the images, so they are reloaded each time the screen returns to the
 * foreground. The OK button sends an event naming VEHICLE_LIST_ACTIVITY with
 * FLAG_ACTIVITY_CLEAR_TOP and closes this screen.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityRentalRequestSent extends AppCompatActivity implements View.OnClickListener {

	private SimpleDraweeView carImage;
	private SimpleDraweeView ownerImage;
	private SimpleDraweeView renterImage;
	private Button okButton;
	
	private VehicleVO vehicle;
	private VehicleDetailShortVO vehicleDetail;
	private ProfileNewVO profile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fresco has to be initialized before setContentView inflates the SimpleDraweeView views.
		Fresco.initialize(getApplicationContext());
		setContentView(R.layout.activity_rental_request_sent);
		initViews();
	}
	public void initViews(){
		carImage = (SimpleDraweeView)findViewById(R.id.ivCarroLocado);
		ownerImage = (SimpleDraweeView)findViewById(R.id.ivProfileProprietario);
		renterImage = (SimpleDraweeView)findViewById(R.id.ivProfileLocatario);
		
		okButton = (Button)findViewById(R.id.btnOkEntendi);
		okButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		okButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Bundle params = null;
		
		if(this.getIntent() != null)
			params = this.getIntent().getExtras();
		
		if(params != null){
			// The keys are "vehicle", "detailVehicle" and "profile". loadImages uses all three, so
			// any caller that supplies extras has to supply each of them.
			this.vehicle = (VehicleVO)params.get("vehicle");
			this.vehicleDetail = (VehicleDetailShortVO)params.get("detailVehicle");
			this.profile = (ProfileNewVO)params.get("profile");
			loadImages();
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.btnOkEntendi:
			// Sends the event to the dispatcher before finishing; what happens next is up to
			// EventDispatcher.
			EventData event = new EventData(this, "VEHICLE_LIST_ACTIVITY", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			EventDispatcher.getInstance().dispatch(event);
			this.finish();
		}
		
	}

	public void loadImages(){
		if(vehicle.getVehiclePicture() != null){
			Uri vehicleUrl = Uri.parse("https://" + vehicle.getVehiclePicture().getUrl());
			this.carImage.setImageURI(vehicleUrl);
		}
		Uri vehicleOwnerUrl = Uri.parse(
				Formats.facebookPictureUrl(
						vehicleDetail.getOwnerFacebookId(), 100, 100)
		);
		this.ownerImage.setImageURI(vehicleOwnerUrl);
		
		// Despite the variable name, this URL is built from the profile's Facebook id and is shown
		// in renterImage.
		Uri ownerVehicleUrl = Uri.parse(
				Formats.facebookPictureUrl(
						profile.getFacebookId(), 100, 100)
		);
		
		this.renterImage.setImageURI(ownerVehicleUrl);
	}
	
	
}
