/*
 * Manages the profile reviews screen. The constructor looks up the list, the count text, the empty
 * layout and the star area on the activity, and gives the RecyclerView a linear layout manager.
 * refresh turns a review list into an average star rating and a count. showReviews puts the
 * reviews into the list through a new ReviewsAdapter.
 */
package br.com.lorvazo.oficial.old.view.profile;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.adapter.ReviewsAdapter;
import br.com.lorvazo.oficial.old.activity.profile.ProfileReviewsActivity;
import br.com.lorvazo.oficial.old.view.StarRating;
import br.com.lorvazo.oficial.old.vo.profile.ProfileReview;

import java.util.List;

public class ProfileReviewsView {
	
	private BaseActivity activity;
	private Context context;
	private Resources resources;
	
	private TextView reviewsCountView;
	private LinearLayout starsInfoLayout;
	private RelativeLayout emptyLayout;

	private RecyclerView reviewsList;
	
	public ProfileReviewsView(BaseActivity activity, Resources resources) {
		this.activity = activity;
		this.resources = resources;
		this.context = activity.getApplicationContext();
		initViews();
	}
	
	public void initViews() {
		reviewsList = (RecyclerView) activity.findViewById(R.id.rvReviewsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        reviewsList.setLayoutManager(layoutManager);
        
		reviewsCountView = (TextView) activity.findViewById(R.id.tvNumberReviews);
		
		emptyLayout = (RelativeLayout) activity.findViewById(R.id.rlReviewSEmpty);
		
		starsInfoLayout = (LinearLayout) activity.findViewById (R.id.llStarsInfo);
	}
	
	/**
	 * The argument is the list of reviews shown: the stars are their rounded average and the count
	 * is their number.
	 */
	public void refresh (Object obj) {
		// The unchecked cast only checks that the argument is a List. A non-ProfileReview element
		// fails later, when the loop reads it.
		List<ProfileReview> reviews = (List<ProfileReview>) obj;
		int stars = 0;
		for (ProfileReview review : reviews) {
			stars += review.getNumberStars();
		}
		// An empty list gives 0 and avoids dividing by zero. For stars 5, 4, 4 the sum is 13, 13/3
		// is about 4.33, and the result is 4. For 5 and 4 the average is 4.5, which Math.round
		// turns into 5.
		showStars (reviews.isEmpty() ? 0 : Math.round((float) stars / reviews.size()));
		setReviewCountText (reviews.size());
	}
	
	private void setReviewCountText(int reviewsCount) {
		String text = "";
		// The count is followed by a fixed word with no singular form. For example, 1 gives "1
		// avaliaçoes".
		text += reviewsCount + " avaliaçoes";
		reviewsCountView.setText(text);
	}
	
	public void showReviews (ProfileReviewsActivity reviewsActivity, List<ProfileReview> reviews) {
		// If the layout has no rvReviewsList, reviewsList is null and the call does nothing.
		if (reviewsList != null) {
	        ReviewsAdapter adapter = new ReviewsAdapter(reviewsActivity, reviews);
			reviewsList.setAdapter(adapter);
			// Each call replaces the adapter and animator rather than updating the existing
			// adapter's data.
			reviewsList.setItemAnimator(new DefaultItemAnimator());
		}
	}
	
	public void showStars (int stars) {
		// A new StarRating is built on starsInfoLayout for every call. The count and size of 55
		// are set before addStars draws the stars.
		StarRating starRating = new StarRating (starsInfoLayout);
		
		starRating.setStars(stars);
		starRating.setStarSize(55);
		starRating.addStars();
	}
}
