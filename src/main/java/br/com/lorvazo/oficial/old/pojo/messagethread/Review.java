/*
 * Gson-mapped holder for three review figures: a review count, a response rate and a
 * minutes-to-answer value, each reachable through a getter and setter.
 */
package br.com.lorvazo.oficial.old.pojo.messagethread;

import com.google.gson.annotations.Expose;

public class Review {

    @Expose
    private Integer minutesToAnswer;
    @Expose
    private Double responseRate;
    @Expose
    private Integer reviewCount;

    /**
     * 
     * @return
     *     The reviewCount
     */
    public Integer getReviewCount() {
        // Boxed types stay null when the JSON lacks the key, so callers that unbox these getters
        // into int or double must check for null first.
        return reviewCount;
    }

    /**
     * 
     * @param reviewCount
     *     The reviewCount
     */
    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * 
     * @return
     *     The responseRate
     */
    public Double getResponseRate() {
        return responseRate;
    }

    /**
     * 
     * @param responseRate
     *     The responseRate
     */
    public void setResponseRate(Double responseRate) {
        this.responseRate = responseRate;
    }

    /**
     * 
     * @return
     *     The minutesToAnswer
     */
    public Integer getMinutesToAnswer() {
        return minutesToAnswer;
    }

    /**
     * 
     * @param minutesToAnswer
     *     The minutesToAnswer
     */
    public void setMinutesToAnswer(Integer minutesToAnswer) {
        this.minutesToAnswer = minutesToAnswer;
    }

}
