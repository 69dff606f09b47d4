/*
 * Applies a voucher code to a rental. onCreate builds a RentalVehicleAddVoucherView for this
 * activity and fetches the shared RestAdapter, and onResume reads the vehicle, its short detail
 * and the rental id from the extras. applyVoucher posts the code together with the rental id to
 * the voucher endpoint. On success it stores the voucher code and amount and an updateProfile
 * flag in PreferencesStore and closes; on failure it shows the view's error and re-enables the add
 * button.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.os.Bundle;
import android.view.MenuItem;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.endpoints.Voucher;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.pojo.rentals.Rental;
import br.com.lorvazo.oficial.old.pojo.voucher.VoucherToCheck;
import br.com.lorvazo.oficial.old.pojo.voucher.VoucherValue;
import br.com.lorvazo.oficial.old.view.rental.RentalVehicleAddVoucherView;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RentalVehicleAddVoucherActivity extends BaseActivity{

	/**
	 * Zero means no rental id has been read, and applyVoucher refuses to run in that state. getInt
	 * returns 0 when RENTAL_ID is missing, so a missing key leads here too.
	 */
	private int rentalId = 0;

	private RentalVehicleAddVoucherView voucherView;
	
	private VehicleDetailShortVO vehicleDetail;
	
	protected RestAdapter restAdapter;

	private VehicleVO vehicle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rental_detail_add_voucher);

		voucherView = new RentalVehicleAddVoucherView(this);
		
		restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
		
        setupToolbarWithTitle(getString(R.string.title_rental_add_voucher));
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				this.finish();
				break;
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Bundle extras = getIntent().getExtras();
		
		if(extras != null){
			
			// "vehiclePojo" takes precedence over "vehicle" when both keys are present.
			if(extras.containsKey("vehiclePojo"))
				vehicle = (VehicleVO)extras.get("vehiclePojo");
			else
				vehicle = (VehicleVO)extras.get("vehicle");
			
			vehicleDetail = (VehicleDetailShortVO)extras.get("detailVehicle");
			
			rentalId = extras.getInt("RENTAL_ID");
		}
	}
	
	/**
	 * Must be called after onResume has set a non-zero rentalId, or it throws
	 * IllegalStateException. The add button is disabled and the previous error hidden while the
	 * request is in flight.
	 */
	public void applyVoucher(String voucherNumber){
		if(rentalId == 0){
			throw new IllegalStateException("rental to check voucher applicability must not be empty");
		}
		
		Voucher voucherEndPoint = restAdapter.create(Voucher.class);
		
		executeTask(this);
		voucherView.disableAddButton();
		voucherView.hideVoucherError();
		
		voucherEndPoint.apply(new VoucherToCheck(voucherNumber, String.valueOf(rentalId)), new Callback<Rental>() {
			@Override
			public void success(Rental rental, Response response) {

				VoucherValue voucherInfo = new VoucherValue();

				// Math.abs keeps only the magnitude, so an amount the server reports as -15.0 is
				// stored as 15.0.
				voucherInfo.setValue(Math.abs(rental.getPrice().getVoucherTotalFareVar().doubleValue()));
				// The code goes with the amount, for the confirmation to name the voucher.
				voucherInfo.setName(voucherNumber);
				
				PreferencesStore storage = new PreferencesStore(RentalVehicleAddVoucherActivity.this.getApplicationContext());
				
				storage.putObject("voucher", voucherInfo);
				storage.putBoolean("updateProfile", true);
				
				RentalVehicleAddVoucherActivity.this.resetApplication();
				
				RentalVehicleAddVoucherActivity.this.finish();
				
			}
			@Override
			public void failure(RetrofitError retrofitError) {
				voucherView.showVoucherError();
				voucherView.enableAddButton();
				RentalVehicleAddVoucherActivity.this.resetApplication();
			}
		});

	}

}
