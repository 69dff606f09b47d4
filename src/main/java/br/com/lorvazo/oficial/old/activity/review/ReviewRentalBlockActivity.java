/*
 * Runs the rental block review screen. onCreate creates an API client that reports to this
 * activity, plus the block view. Each onResume copies the "rentalId" intent extra into the view.
 * Both response callbacks are empty, so replies sent to this listener change nothing.
 */
package br.com.lorvazo.oficial.old.activity.review;

import android.os.Bundle;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.network.ApiClient;
import br.com.lorvazo.oficial.old.view.review.ReviewRentalBlockView;

public class ReviewRentalBlockActivity extends BaseActivity implements ApiResponseListener {

	protected ApiClient blockApi;
	protected ReviewRentalBlockView blockView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppThemeToolbar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rental_review_block);
		blockApi = new ApiClient(getApplicationContext(), this);
		blockView = new ReviewRentalBlockView(this, getResources());
	}

	@Override
	protected void onResume() {
		super.onResume();

		Bundle bundle = getIntent().getExtras();

		// When the intent has no extras, setRentalId is never called.
		if (bundle != null) {
			String rentalId = bundle.getString("rentalId");
			blockView.setRentalId(rentalId);
		}
	}

	@Override
	public void onResponse(String response) {}

	@Override
	public void onErrorResponse(String response) {}
}
