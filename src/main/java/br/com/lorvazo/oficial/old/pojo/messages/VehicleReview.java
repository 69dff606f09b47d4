/*
 * Holds a vehicle's review summary: a count, an average of stars, and a list of recent reviews,
 * all Expose-annotated. The count and the list size are independent, so reviewCount need not equal
 * lastReviews.size().
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class VehicleReview implements Serializable {

	@Expose
	private int reviewCount;
	
	/**
	 * A double with no range check; nothing here ties it to reviewCount.
	 */
	@Expose
	private double stars;
	
	/**
	 * A wildcard element type, so callers must check each element's runtime type before casting;
	 * it is null until set.
	 */
	@Expose
	private List<?> lastReviews;
	

    public VehicleReview() {
    }


	/**
	 * @param reviewCount the reviewCount to set
	 */
	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}


	/**
	 * @param stars the stars to set
	 */
	public void setStars(double stars) {
		this.stars = stars;
	}


	/**
	 * @param lastReviews the lastReviews to set
	 */
	public void setLastReviews(List<?> lastReviews) {
		// Keeps the caller's list reference, so later changes to that list show through
		// getLastReviews.
		this.lastReviews = lastReviews;
	}


	/**
	 * @return the reviewCount
	 */
	public int getReviewCount() {
		return reviewCount;
	}


	/**
	 * @return the stars
	 */
	public double getStars() {
		return stars;
	}


	/**
	 * @return the lastReviews
	 */
	public List<?> getLastReviews() {
		return lastReviews;
	}
	

}
