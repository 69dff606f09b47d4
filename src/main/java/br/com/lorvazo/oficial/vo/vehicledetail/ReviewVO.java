/*
 * Holds a star rating, a review count and a list of LastReviewVO items. VehicleDetailVO's parcel
 * helper sends it with Parcel.writeSerializable, so the list goes along with it.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewVO implements Serializable {

    protected float stars;
    protected long reviewCount;
    /**
     * Starts empty, so getLastReviews returns a non-null list until setLastReviews replaces it.
     */
    protected ArrayList<LastReviewVO> lastReviews = new ArrayList<LastReviewVO>();

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public long getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(long reviewCount) {
        this.reviewCount = reviewCount;
    }

    public ArrayList<LastReviewVO> getLastReviews() {
        return lastReviews;
    }

    public void setLastReviews(ArrayList<LastReviewVO> lastReviews) {
        this.lastReviews = lastReviews;
    }
}
