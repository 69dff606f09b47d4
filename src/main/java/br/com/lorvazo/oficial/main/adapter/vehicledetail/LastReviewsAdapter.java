/*
 * Lists a vehicle's recent reviews in a RecyclerView, one item_review_car2 row per LastReviewVO,
 * showing the reviewer's picture, name, date, text and star rating. onCreateViewHolder and
 * onBindViewHolder only forward to inflateReviewHolder and bindReview. The list passed in is held
 * by reference, and the constructor rejects null.
 */
package br.com.lorvazo.oficial.main.adapter.vehicledetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehicledetail.LastReviewVO;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LastReviewsAdapter extends RecyclerView.Adapter{
    private List<LastReviewVO> reviews;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateReviewHolder always creates a ViewHolderReview.
        bindReview((ViewHolderReview) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateReviewHolder(parent, viewType);
    }

    public LastReviewsAdapter(@NonNull List<LastReviewVO> reviews) {
        Validators.requireNonNull(reviews, "reviews");
        this.reviews = reviews;
    }

    public ViewHolderReview inflateReviewHolder(ViewGroup parent, int viewType)
    {
        View view;
        // Inflated against the parent for its layout params, but left for RecyclerView to attach.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_car2, parent, false);
        ViewHolderReview holder = new ViewHolderReview(view);
        return holder;
    }

    public void bindReview(final  ViewHolderReview holder, int position)
    {
        // The position indexes the list directly, since this adapter has no header row in front of
        // the reviews.
        final LastReviewVO review = reviews.get(position);

        // With no profile URL, the placeholder is shown again so a recycled row does not keep the
        // previous reviewer's picture.
        if (review.getProfilePictureUrl() != null) {
            String imageUri = review.getProfilePictureUrl();
            ImageLoader.getInstance().displayImage(imageUri, holder.imgProfile);
        } else {
            // Cancelling stops a load started for an earlier review on this recycled row from
            // finishing later and replacing the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(holder.imgProfile);
            holder.imgProfile.setImageResource(R.drawable.loading_profile_small);
        }
        holder.txtName.setText(review.getName());
        holder.txtReviewDate.setText(Formats.formatDateLongNoMicros(review.getDate()));
        holder.txtReviewDescription.setText(review.getReview());
        holder.ratingBar.setRating(review.getStars());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
