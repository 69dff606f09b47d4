/*
 * Groups an owner's review count, response rate and minutes to answer into a Serializable bean
 * with plain getters and setters.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

public class ReviewOwnerVO implements Serializable{

    protected long reviewCount;
    /**
     * Stored as a double with no range check, so the setter accepts any value the caller supplies.
     */
    protected double responseRate;
    protected long minutesToAnswer;

    public long getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(long reviewCount) {
        this.reviewCount = reviewCount;
    }

    public double getResponseRate() {
        return responseRate;
    }

    public void setResponseRate(double responseRate) {
        this.responseRate = responseRate;
    }

    public long getMinutesToAnswer() {
        return minutesToAnswer;
    }

    public void setMinutesToAnswer(long minutesToAnswer) {
        this.minutesToAnswer = minutesToAnswer;
    }

}
