/*
 * Binds a list of LastReviewVO reviews to RecyclerView rows on a vehicle's reviews screen.
 * onCreateViewHolder and onBindViewHolder delegate to the public createHolder and bindHolder.
 * These inflate the review layout from the activity and fill in the name, review text, formatted
 * date and profile picture. The list is used as it was passed in, so the owner must call a notify
 * method after changing it for the rows to follow.
 */
package br.com.lorvazo.oficial.old.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.vehicle.VehicleDetailReviewsActivity;
import br.com.lorvazo.oficial.old.d.ReviewProfileViewHolder;
import br.com.lorvazo.oficial.util.format.FormatUtils;
import br.com.lorvazo.oficial.vo.vehicledetail.LastReviewVO;

import java.util.List;

public class CarReviewsAdapter extends RecyclerView.Adapter<ReviewProfileViewHolder> {

    private List<LastReviewVO> reviews;
    private VehicleDetailReviewsActivity activity;

    public CarReviewsAdapter(VehicleDetailReviewsActivity activity, List<LastReviewVO> reviews) {
        this.activity = activity;
        this.reviews = reviews;
    }

    @Override
    public ReviewProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReviewProfileViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.item_review_car_detail, parent, false);
        // ReviewProfileViewHolder.create looks up the row's views once, so bindHolder only sets
        // their content.
        ReviewProfileViewHolder holder = ReviewProfileViewHolder.create(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReviewProfileViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ReviewProfileViewHolder holder, int position) {
        LastReviewVO review = reviews.get(position);

        holder.getName().setText(review.getName());
        holder.getDesc().setText(review.getReview());

        holder.getDate().setText(FormatUtils.formatDateLongNoMicros(review.getDate()));

        loadProfilePicture(holder, review);
    }

    public void loadProfilePicture(ReviewProfileViewHolder holder, LastReviewVO review) {
        // No picture URL clears the recycled holder's previous photo.
        if (review.getProfilePictureUrl() != null) {
            // The stored picture value goes to FormatUtils.facebookPictureUrl with a 140 by 140
            // size, and the returned string is parsed into the Uri shown in the photo view.
            Uri uri = Uri.parse(FormatUtils.facebookPictureUrl(review.getProfilePictureUrl(), 140, 140));
            holder.getPhoto().setImageURI(uri);
        } else {
            holder.getPhoto().setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // Read from the list on each call; a null list throws here.
        return reviews.size();
    }
}
