/*
 * Loads the user's profile and, once it parses, shows a review list. onResume starts a request for
 * "/me/profile" through ApiClient, with this activity as listener. onResponse parses the JSON into
 * a ProfileNewVO and, when that yields a profile, fills ProfileReviewsView with the reviews that
 * profile carries. Errors passed to onErrorResponse are ignored.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.network.ApiClient;
import br.com.lorvazo.oficial.old.e.ProfileParser;
import br.com.lorvazo.oficial.old.util.JsonUtils;
import br.com.lorvazo.oficial.old.view.profile.ProfileReviewsView;
import br.com.lorvazo.oficial.old.vo.detail.UserReviewVO;
import br.com.lorvazo.oficial.old.vo.profile.ProfileReview;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import java.util.ArrayList;

import org.json.JSONException;

public class ProfileReviewsActivity extends BaseActivity
        implements ApiResponseListener {
    private ProfileReviewsView reviewsView;
    private ApiClient reviewsLoader;
    private ProfileNewVO profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_reviews);
        reviewsView = new ProfileReviewsView(this, getResources());
        setupToolbarWithTitle(getString(R.string.title_avaliacoes));
        // The list gets a click listener that does nothing, so taps on it go to this empty
        // handler.
        findViewById(R.id.rvReviewsList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        leaveApp();
        // A new client is created on every resume, so each return to the screen repeats the
        // request.
        this.reviewsLoader = new ApiClient(getApplicationContext(), this);
        this.reviewsLoader.postRequest("/me/profile");
    }

    @Override
    public void onResponse(String response) {
        try {
            this.profile = ProfileParser.parseProfile(JsonUtils.parseJsonObject(response));
            // A null profile leaves the screen unchanged; resetApplication runs only on this path.
            if (this.profile != null) {
                ArrayList<ProfileReview> reviews = toReviews(this.profile);
                reviewsView.refresh(reviews);
                reviewsView.showReviews(this, reviews);
                resetApplication();
            }
        } catch (JSONException e) {
            // A JSON parse failure is only printed to the log.
            e.printStackTrace();
        }
    }

    /**
     * The reviews of the loaded profile, in the form the list shows them.
     */
    private ArrayList<ProfileReview> toReviews(ProfileNewVO profile) {
        ArrayList<ProfileReview> reviews = new ArrayList<>();
        UserReviewVO review = profile.getReview();
        if (review != null) {
            ProfileReview item = new ProfileReview();
            item.setFacebookId(review.getFacebookId());
            item.setDateReview(review.getTimeStamp());
            item.setNumberStars(review.getStars() != null ? review.getStars() : 0);
            item.setDescReview(review.getComments());
            reviews.add(item);
        }
        return reviews;
    }

    @Override
    public void onErrorResponse(String error) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
