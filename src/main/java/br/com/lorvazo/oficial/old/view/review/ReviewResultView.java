/*
 * Fills the rental review result screen from a DetailRental, with one panel for the driver's
 * review and one for the owner's. bindViews looks up every view in the activity's layout at
 * construction, so that layout must already be set. bindRental then shows each review, or swaps
 * its panel for an empty placeholder. Each review's stars are drawn by a fresh StarRating in its
 * own layout.
 */
package br.com.lorvazo.oficial.old.view.review;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.review.ReviewRentalResultActivity;
import br.com.lorvazo.oficial.old.view.StarRating;
import br.com.lorvazo.oficial.old.view.profile.ProfileImageLoader;
import br.com.lorvazo.oficial.old.vo.detail.DetailRental;
import br.com.lorvazo.oficial.old.vo.detail.DetailRentalDriver;
import br.com.lorvazo.oficial.old.vo.detail.UserDetail;
import br.com.lorvazo.oficial.old.vo.detail.UserReviewVO;
import br.com.lorvazo.oficial.util2.Formats;

public class ReviewResultView extends ProfileImageLoader {

    private ReviewRentalResultActivity activity;
    private Resources resources;
    private Context context;

    /**
     * Each side has a review panel and an empty placeholder; bindRental sets both visibilities on
     * every call, so rebinding with other data switches them correctly.
     */
    private RelativeLayout driverReviewLayout;
    private RelativeLayout driverEmptyLayout;
    private RelativeLayout ownerReviewLayout;
    private RelativeLayout ownerEmptyLayout;
    
    private ImageView driverProfileImage;
    private TextView driverNameView;
    private TextView driverDateView;
    private LinearLayout driverStarsLayout;
    private TextView driverDescView;

    private ImageView ownerProfileImage;
    private TextView ownerNameView;
    private TextView ownerDateView;
    private LinearLayout ownerStarsLayout;
    private TextView ownerDescView;

    public ReviewResultView(ReviewRentalResultActivity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
        this.context = activity.getApplicationContext();
        bindViews();
    }

    /**
     * Metodo que vincula a view com os atributos dela
     */
    public void bindViews() {
        driverReviewLayout = (RelativeLayout) activity.findViewById(R.id.rlReviewDriver);
        driverEmptyLayout = (RelativeLayout) activity.findViewById(R.id.rlReviewDriverEmpty);
        ownerReviewLayout = (RelativeLayout) activity.findViewById(R.id.rlReviewOwner);
        ownerEmptyLayout = (RelativeLayout) activity.findViewById(R.id.rlReviewOwnerEmpty);
        
        driverProfileImage = (ImageView) activity.findViewById(R.id.ivProfile);
        driverNameView = (TextView) activity.findViewById(R.id.tvDriverName);
        driverDateView = (TextView) activity.findViewById(R.id.tvDriverDateReview);
        driverStarsLayout = (LinearLayout) activity.findViewById(R.id.llDriverStars);
        driverDescView = (TextView) activity.findViewById(R.id.tvDriverDescReview);

        ownerProfileImage = (ImageView) activity.findViewById(R.id.ivOwnerProfile);
        ownerNameView = (TextView) activity.findViewById(R.id.tvOwnerName);
        ownerDateView = (TextView) activity.findViewById(R.id.tvOwnerDateReview);
        ownerStarsLayout = (LinearLayout) activity.findViewById(R.id.llOwnerStars);
        ownerDescView = (TextView) activity.findViewById(R.id.tvOwnerDescReview);
    }

    /**
     * The argument must be a DetailRental or the cast throws ClassCastException; both UserReviewVO
     * objects must be non-null, since their timestamps are read directly.
     */
    public void bindRental(Object object) {
        DetailRental rental = (DetailRental) object;
        
        DetailRentalDriver rentalDriver = rental.getDetailRentalDriver();
        UserDetail owner = rental.getOwner();
        UserReviewVO ownerReview = rental.getOwnerUserReview();
        UserReviewVO driverReview = rental.getDriverUserReview();

        // A review counts as present only when it has a timestamp; no other field is checked.
        if (driverReview.getTimeStamp() != null) {
            loadProfileImage(driverProfileImage, driverReview.getFacebookId());
            // The driver name comes from the rental's driver record and the owner name below from
            // the owner UserDetail, not from the reviews.
            driverNameView.setText(rentalDriver.getNameDriver());
            String dateFormat = Formats.formatDateLongUpper(driverReview.getTimeStamp());
            driverDateView.setText(dateFormat);
            renderStars(driverStarsLayout, driverReview.getStars());
            driverDescView.setText(driverReview.getComments());
            
            driverEmptyLayout.setVisibility(View.GONE);
            driverReviewLayout.setVisibility(View.VISIBLE);
        } else {
            driverReviewLayout.setVisibility(View.GONE);
            driverEmptyLayout.setVisibility(View.VISIBLE);
        }
        
        if (ownerReview.getTimeStamp() != null) {
            loadProfileImage(ownerProfileImage, ownerReview.getFacebookId());
            ownerNameView.setText(owner.getName());
            String dateFormat = Formats.formatDateLongUpper(ownerReview.getTimeStamp());
            ownerDateView.setText(dateFormat);
            renderStars(ownerStarsLayout, ownerReview.getStars());
            ownerDescView.setText(ownerReview.getComments());

            ownerEmptyLayout.setVisibility(View.GONE);
            ownerReviewLayout.setVisibility(View.VISIBLE);
        } else {
            ownerReviewLayout.setVisibility(View.GONE);
            ownerEmptyLayout.setVisibility(View.VISIBLE);
        }
        
    }

    /**
     * Each call clears starLayout and adds five 45-pixel stars filled up to stars; both layouts
     * reuse ids 442 to 446, which works because StarRating looks ids up only within its own
     * container. The stars keep StarRating's touch listener, so touching them still refills the
     * row.
     */
    public void renderStars(LinearLayout starLayout, int stars) {
        StarRating rating = new StarRating(starLayout);
        rating.setStars(stars);
        rating.setStarSize(45);
        rating.addStars();
    }
}
