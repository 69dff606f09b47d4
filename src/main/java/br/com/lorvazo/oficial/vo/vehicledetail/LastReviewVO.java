/*
 * Holds one recent review of a car: the reviewer's name and picture URL, the review text, its date
 * as a string and a star rating, all stored and returned unchanged.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * One of the latest reviews of a car: reviewer, text, date and stars.
 */
public class LastReviewVO implements Serializable {

    protected String name;
    protected String profilePictureUrl;
    protected String review;
    /**
     * The date is kept as a string and never parsed here.
     */
    protected String date;
    /**
     * Stars are a float, so half ratings such as 4.5 fit; nothing here limits the range.
     */
    protected float stars;

    public LastReviewVO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

}
