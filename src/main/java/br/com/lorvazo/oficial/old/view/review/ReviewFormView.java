/*
 * Runs the rental review form of a ReviewRentalActivity. It binds the screen's views and builds an
 * empty five-star picker. As the user types, it shows how many characters of the limit remain. On
 * send it validates the input and hands a JSON review to the activity. The activity's layout must
 * already be set when the constructor runs, because bindViews looks up every view at once.
 */
package br.com.lorvazo.oficial.old.view.review;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.review.ReviewRentalActivity;
import br.com.lorvazo.oficial.old.view.StarRating;
import br.com.lorvazo.oficial.old.view.profile.ProfileImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewFormView extends ProfileImageLoader {

    private ReviewRentalActivity activity;
    private Resources resources;
    private Context context;

    private TextView rentalIdView;
    private LinearLayout starsLayout;
    private EditText descriptionInput;
    private TextView charCountView;
    private Button sendButton;
    /**
     * Used only for the counter; longer text is not cut, so 410 typed characters show -10.
     */
    private Integer maxChars = 400;

    StarRating starRating;

    public ReviewFormView(ReviewRentalActivity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
        this.context = activity.getApplicationContext();
        // Field initializers have already run here, so submitListener and charCountListener exist
        // when bindViews attaches them.
        bindViews();
    }

    /**
     * Metodo que vincula a view com os atributos dela
     */
    public void bindViews() {
        rentalIdView = (TextView) activity.findViewById(R.id.tvRentalId);
        starsLayout = (LinearLayout) activity.findViewById(R.id.llStarsReview);
        // starsLayout must be looked up before setupStars, which builds the star row inside it.
        setupStars(0);
        descriptionInput = (EditText) activity.findViewById(R.id.edReviewDesc);
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calls the key listener with no key event; it reads only the current text length.
                charCountListener.onKey(descriptionInput, 0, null);
            }
        });
        charCountView = (TextView) activity.findViewById(R.id.tvCountCharsDescReview);
        sendButton = (Button) activity.findViewById(R.id.btnSendReviewRental);

        sendButton.setOnClickListener(submitListener);
    }

    View.OnKeyListener charCountListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Called on every text change, including soft-keyboard typing;
            // with 400 max and 37 typed it shows 363.
            Integer textLength = descriptionInput.getText().length();
            Integer remainingChars = maxChars - textLength;
            charCountView.setText("{chars} caracters".replace("{chars}", "" +remainingChars));
            return false;
        }
    };

    public void setRentalId(String id) {
        rentalIdView.setText(id);
    }

    public void setupStars(int stars) {
        starRating = new StarRating(starsLayout);
        starRating.setStars(stars);
        // Each star is 65 pixels; starting at 0 leaves every star grey and the rating at 0 until
        // the user touches one.
        starRating.setStarSize(65);
        starRating.addStars();
    }

    View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            submitReview();
        }
    };

    public void submitReview() {
        Integer stars = starRating.getRating();
        String desc = descriptionInput.getText().toString();

        // Only the exact empty string is rejected, so a description made only of spaces passes.
        if (stars == 0) {
            Toast.makeText(context, "Uma ou mais mais estrelas!", Toast.LENGTH_LONG).show();
        } else if (desc.equals("")) {
            Toast.makeText(context, "Descreve como foi a loca\u00e7\u00e3o!", Toast.LENGTH_LONG).show();
        } else {

            // On a JSONException nothing is shown to the user and the activity is not called.
            try {
                JSONObject object = new JSONObject();
                JSONObject review = new JSONObject();

                review.put("review", desc);
                review.put("stars", stars);

                object.put("review", review);
                Log.i("Post review", "" + review.toString());

                // The activity receives the inner object holding the review and stars keys.
                activity.onJsonResult(review);
            } catch (JSONException e){

            }


        }

    }

}
