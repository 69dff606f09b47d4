/*
 * Builds a row of starCount star images in a LinearLayout, blue for filled and grey for empty, and
 * keeps the current rating. setStars must come before addStars, because addStars copies
 * remainingStars into rating and counts it down while choosing images. Touching a star reads its
 * 1-based position from its content description and refills the row through updateStars, which
 * finds the stars by id.
 */
package br.com.lorvazo.oficial.old.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.lorvazo.oficial.R;

/**
 * Representa um rating em estrelas
 */
public class StarRating {

    protected LinearLayout container;

    // Stars
    protected Integer starCount = 5;
    protected Integer rating = 0;
    protected Integer remainingStars;

    // Layout specs
    protected Integer starSize = 50;
    protected Integer customStarSize = 0;
    /**
     * Stars get ids from firstStarId to firstStarId+starCount-1 (442 to 446 by default);
     * updateStars searches only this container, so several rows on one screen may share them.
     */
    protected Integer firstStarId = 442;

    public StarRating(LinearLayout container) {
        this.container = container;
        // Clears any earlier stars, so a new StarRating on the same layout replaces the old row.
        this.container.removeAllViewsInLayout();
    }

    /**
     * Define how many stars are filled when the stars are added
     * @param stars is the number of filled stars
     */
    public void setStars(int stars) {
        this.remainingStars = stars;
    }

    public void addStars() {
        LinearLayout.LayoutParams params;
        params = createStarParams();
        // setStars(3) gives rating 3, stars 1 to 3 blue and 4 to 5 grey, and leaves remainingStars
        // at 0; a count above starCount fills every star but rating keeps the larger value.
        rating = remainingStars;

        for (int i = 0; i < starCount; i++) {
            ImageView starImage = new ImageView(container.getContext());
            starImage.setContentDescription((i + 1) + "");
            starImage.setId(firstStarId + i);
            starImage.setOnTouchListener(touchListener);

            if (remainingStars > 0) {
                starImage.setImageResource(R.drawable.estrela_azul);
                remainingStars--;
            } else {
                starImage.setImageResource(R.drawable.estrela_cinza);
            }
            starImage.setLayoutParams(params);
            container.addView(starImage);
        }
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Integer newRating = Integer.parseInt(view.getContentDescription().toString());
            updateStars(newRating);
            return false;
        }
    };

    /**
     * Touching star 4 sets rating 4, turns stars 1 to 4 blue and star 5 grey.
     */
    public void updateStars(Integer newRating) {
        rating = newRating;

        for (int i = 0; i < starCount; i++) {
            ImageView starImage = (ImageView) container.findViewById(firstStarId + i);

            if (newRating > 0) {
                starImage.setImageResource(R.drawable.estrela_azul);
                newRating--;
            } else {
                starImage.setImageResource(R.drawable.estrela_cinza);
            }
        }
    }

    public LinearLayout.LayoutParams createStarParams() {
        Integer starSize = getStarSize();

        LinearLayout.LayoutParams params;

        params = new LinearLayout.LayoutParams(starSize, starSize);
        // Sizes and the 4-pixel left margin are raw pixels, not scaled by density.
        params.setMargins(4,0,0,0);
        return params;

    }

    protected Integer getStarSize() {
        Integer starSize;

        // A custom size of 0 means none was set, so the default of 50 is used.
        if (customStarSize == 0) {
            starSize = this.starSize;
        } else {
            starSize = customStarSize;
        }

        return starSize;
    }

    public Integer getRating() {
        return rating;
    }

    public void setStarSize(Integer customStarSize) {
        this.customStarSize = customStarSize;
    }

}
