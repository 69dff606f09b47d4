/*
 * Shows a rental's id with a button that opens ReviewRentalActivity for it. setRentalId fills the
 * id view, and the click handler reads the id back from that view as the rentalId extra, so the
 * shown text is what the next screen receives.
 */
package br.com.lorvazo.oficial.old.view.review;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.review.ReviewRentalActivity;
import br.com.lorvazo.oficial.old.activity.review.ReviewRentalBlockActivity;
import br.com.lorvazo.oficial.old.view.profile.ProfileImageLoader;

public class ReviewRentalBlockView extends ProfileImageLoader {

    private ReviewRentalBlockActivity activity;
    private Resources resources;
    private Context context;

    private TextView rentalIdView;
    private Button reviewButton;

    public ReviewRentalBlockView(ReviewRentalBlockActivity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
        this.context = activity.getApplicationContext();
        // buttonListener is a field initializer, already set when bindViews attaches it.
        bindViews();
    }

    /**
     * Metodo que vincula a view com os atributos dela
     */
    public void bindViews() {
        rentalIdView = (TextView) activity.findViewById(R.id.tvRentalId);
        reviewButton = (Button) activity.findViewById(R.id.btnReviewRental);

        reviewButton.setOnClickListener(buttonListener);
    }

    public void setRentalId(String id) {
        rentalIdView.setText(id);
    }

    View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openReviewActivity();
        }
    };

    public void openReviewActivity() {
        String rentalId = rentalIdView.getText().toString();

        Intent intent = new Intent(context, ReviewRentalActivity.class);
        // The intent is started from the application context rather than an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("rentalId", rentalId);

        context.startActivity(intent);
    }

}
