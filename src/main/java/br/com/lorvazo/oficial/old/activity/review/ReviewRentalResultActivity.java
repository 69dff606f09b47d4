/*
 * Fetches one rental and shows its review result. onResume reads the "rentalId" extra, calls
 * executeTask and posts to the rental's path. onResponse parses the reply into a DetailRental,
 * binds it to the result view, then calls resetApplication. The error callback is empty.
 */
package br.com.lorvazo.oficial.old.activity.review;

import android.os.Bundle;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.network.ApiClient;
import br.com.lorvazo.oficial.old.parser.RentalJsonParser;
import br.com.lorvazo.oficial.old.util.JsonUtils;
import br.com.lorvazo.oficial.old.view.review.ReviewResultView;
import br.com.lorvazo.oficial.old.vo.detail.DetailRental;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRentalResultActivity extends BaseActivity implements ApiResponseListener {

	protected ApiClient resultApi;
	protected ReviewResultView resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppThemeToolbar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rental_review_result);
		resultApi = new ApiClient(getApplicationContext(),this);
		resultView = new ReviewResultView(this, getResources());
	}

	@Override
	protected void onResume() {
		super.onResume();

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			String rentalId = bundle.getString("rentalId");
			executeTask(this);

			// The "" + concatenation turns the id into text, so rental 7 gives "/rental/7" and an
			// absent extra gives "/rental/null".
			String url = "/rental/{id}".replace("{id}",""+rentalId);
			resultApi.postRequest(url);
		}
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json_body = JsonUtils.parseJsonObject(response);
			DetailRental rental = RentalJsonParser.parseRental(json_body);
			resultView.bindRental(rental);
		} catch (JSONException e) {}

		this.resetApplication();
	}

	@Override
	public void onErrorResponse(String response) {
	}
}
