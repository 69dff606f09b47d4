/*
 * Lists a vehicle's reviews under a summary header in one RecyclerView. The constructor copies the
 * ReviewVO's recent reviews and puts an empty LastReviewVO at index 0, so position 0 is the header
 * and position n shows review n-1. getItemViewType marks position 0 with type 10.
 * onCreateViewHolder turns type 10 into a header holder and any other type into a review holder.
 * onBindViewHolder then fills each holder according to its class: the header gets the ReviewVO's
 * overall stars and count, and each row gets its own review's data.
 */
package br.com.lorvazo.oficial.main.adapter.vehicledetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehicledetail.LastReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VehicleReviewHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ReviewVO review;
    private List<LastReviewVO> reviews;

    public VehicleReviewHeaderAdapter(@NonNull ReviewVO review) {
        Validators.requireNonNull(review, "reviewVO");
        this.review = review;
        // Copied into a new list, so adding the placeholder leaves the ReviewVO's own list
        // unchanged; for example, three recent reviews give four items.
        List<LastReviewVO> reviews = new ArrayList<>(review.getLastReviews());
        // Placeholder item for the header row
        reviews.add(0, new LastReviewVO());
        this.reviews = reviews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int position) {

        RecyclerView.ViewHolder holder;

        // The second parameter carries the view type from getItemViewType, not a position; 10 is
        // the value returned for position 0.
        if (position == 10) {
            View view;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_car_card_header, viewGroup, false);
            holder = new ViewHolderHeader(view);
        } else{
            View view;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_car_card, viewGroup, false);
            holder = new ViewHolderRatedReview(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){

        if (viewHolder instanceof ViewHolderRatedReview){
            ViewHolderRatedReview holder = (ViewHolderRatedReview)viewHolder;
            // The list already holds the placeholder at index 0, so position is used as is; the
            // header never reaches this branch.
            LastReviewVO review = reviews.get(position);

            if (review.getProfilePictureUrl() != null) {
                String imageUri = review.getProfilePictureUrl();
                ImageLoader.getInstance().displayImage(imageUri, holder.imgProfile);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.imgProfile);
                holder.imgProfile.setImageResource(R.drawable.loading_profile_small);
            }
            holder.txtName.setText(review.getName());
            holder.txtReviewDate.setText(Formats.formatDateLongNoMicros(review.getDate()));
            holder.txtReviewDescription.setText(review.getReview());
            holder.ratingBar.setRating(review.getStars());

        } else if (viewHolder instanceof ViewHolderHeader){
            ViewHolderHeader holder = (ViewHolderHeader)viewHolder;
            // Header values come from the ReviewVO field, not from the placeholder item, which
            // holds no data.
            holder.ratingBarReviews.setRating(review.getStars());
            int stringRes = R.string.msg_nums_avaliacoes_replace;
            // A count of 0 or 1 picks the singular string; for example, 1 gives
            // msg_num_avaliacao_replace and 2 keeps the plural one.
            if (review.getReviewCount() <= 1L){
                stringRes = R.string.msg_num_avaliacao_replace;
            }
            // The format string comes from the application instance because the adapter holds no
            // Context; the count is passed as a long.
            String numberReviews = String.format(LorvazoApplication.getInstance().getString(stringRes), review.getReviewCount());
            holder.txtReviewsNumber.setText(numberReviews);
        } else{
            // Reached only for a holder this adapter did not create.
            throw new IllegalStateException("view holder not defined");
        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder
    {
        @Bind(R.id.txt_reviews_number)  TextView txtReviewsNumber;
        @Bind(R.id.rating_bar_reviews)  RatingBar ratingBarReviews;

        public ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderRatedReview extends ViewHolderReview
    {
        /**
         * ratingBar was set by the ButterKnife.bind in the super constructor, so it is non-null
         * here; this row always shows its rating bar, whatever the layout's default.
         */
        public ViewHolderRatedReview(View view) {
            super(view);
            ratingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the check for 10 in onCreateViewHolder; type 12 falls into the
        // review branch there.
        return position == 0 ? 10 : 12;
    }
}
