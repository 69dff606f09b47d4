/*
 * Holds the views of one review row and is used by LastReviewsAdapter and by
 * VehicleReviewHeaderAdapter's rated-review holder. The constructor binds all five fields with
 * ButterKnife, so they are set before any adapter code touches them. The package-private fields
 * let adapters in this package write to them directly.
 */
package br.com.lorvazo.oficial.main.adapter.vehicledetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolderReview extends RecyclerView.ViewHolder {
    @Bind(R.id.txt_name)           TextView txtName;
    @Bind(R.id.txt_review_date)    TextView txtReviewDate;
    @Bind(R.id.img_profile)        CircleImageView imgProfile;
    @Bind(R.id.txt_review_description) TextView txtReviewDescription;
    @Bind(R.id.rating_bar)         RatingBar ratingBar;

    public ViewHolderReview(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
