/*
 * Runs the rental review screen. onCreate builds an API client that reports back to this activity,
 * along with the review form view. onResume passes the "rentalId" intent extra to the form. When
 * the form hands over its JSON through onJsonResult, the loading dialog is shown and the JSON is posted
 * to that rental's review path. Error replies that mention "errorName" trigger resetApplication
 * and a generic toast.
 */
package br.com.lorvazo.oficial.old.activity.review;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.network.ApiClient;
import br.com.lorvazo.oficial.old.view.review.ReviewFormView;

import org.json.JSONObject;

public class ReviewRentalActivity extends BaseActivity implements ApiResponseListener {

	protected ApiClient reviewApi;
	protected ReviewFormView reviewView;
	protected String rentalId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the inflated layout
		// picks it up.
		setTheme(R.style.AppThemeToolbar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rental_review);
		reviewApi = new ApiClient(getApplicationContext(), this);
		reviewView = new ReviewFormView(this, getResources());
	}

	@Override
		protected void onResume() {
			super.onResume();

			Bundle bundle = getIntent().getExtras();

			if (bundle != null) {
				rentalId = bundle.getString("rentalId");
				reviewView.setRentalId(rentalId);
			}
		}

	@Override
	public void onJsonResult(JSONObject json_user) {
		leaveApp();

		// For example, rentalId "42" gives "/rental/42/review". The id is the one stored by
		// onResume, so it must have run before the form submits.
		String url = "/rental/{id}/review".replace("{id}", rentalId);
		reviewApi.postJsonRequest(url, json_user);
	}

	@Override
	public void onResponse(String response) {}

	@Override
	public void onErrorResponse(String response) {
		try {
			// An error body without "errorName" is ignored. Any exception raised here is only
			// logged and never reaches the caller.
			if (response.contains("errorName")) {
				// Show generic error
				this.resetApplication();

				String message = getResources().getString(R.string.msg_error_generic);
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

			}
		} catch (Exception e) {
			Log.i("Exception", "check exception returnPost");
		}
	}
}
