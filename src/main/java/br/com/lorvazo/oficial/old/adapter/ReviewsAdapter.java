/*
 * Binds ProfileReview entries to RecyclerView rows showing name, date, star count, text and an
 * avatar. bindHolder fills the holder's fields, then loadAvatar either sets the photo from the
 * reviewer's id or clears it.
 */
package br.com.lorvazo.oficial.old.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.d.DriverReviewViewHolder;
import br.com.lorvazo.oficial.old.vo.profile.ProfileReview;
import br.com.lorvazo.oficial.util.format.FormatUtils;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<DriverReviewViewHolder> {

    private List<ProfileReview> reviews;
    private Context context;
    private Activity activity;

    public ReviewsAdapter(Activity activity, List<ProfileReview> reviews) {
        this.reviews = reviews;
        // The application context taken once here is what createHolder inflates rows from.
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public DriverReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DriverReviewViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.item_review, parent, false);
        DriverReviewViewHolder holder = DriverReviewViewHolder.create(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DriverReviewViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(DriverReviewViewHolder holder, int position) {
        ProfileReview review = reviews.get(position);

        holder.setName(review.getName());
        holder.setDate(review.getDateReview());
        holder.setStars(review.getNumberStars());
        holder.setDesc(review.getDescReview());

        // A null id clears the photo, so a recycled row does not keep the previous one.
        loadAvatar(holder, review.getFacebookId());
    }

    public void loadAvatar(DriverReviewViewHolder holder, String fbId) {
        if (fbId != null) {
            // The id goes to FormatUtils.facebookPictureUrl with a 100 by 100 size, and the
            // returned string is parsed into the Uri shown in the photo view.
            Uri uri = Uri.parse(FormatUtils.facebookPictureUrl(fbId, 100, 100));
            holder.getPhoto().setImageURI(uri);
        } else {
            holder.getPhoto().setImageURI(null);
        }
    }

    @Override
    public int getItemCount() {
        // Read from the list on each call; after changing the list, the owner must notify the
        // adapter for the rows to follow.
        return reviews.size();
    }
}
