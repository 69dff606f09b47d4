package br.com.lorvazo.oficial.old.pojo.rentals;

/**
 * Same three figures as Review_, but with no map, so unknown keys are not kept.
 */
public class Review__ {
    private Integer reviewCount;
    private Double responseRate;
    /**
     * Boxed, so it is null when absent rather than 0.
     */
    private Integer minutesToAnswer;

    /**
     * @return The reviewCount
     */
    public Integer getReviewCount() {
        return reviewCount;
    }

    /**
     * @param reviewCount The reviewCount
     */
    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * @return The responseRate
     */
    public Double getResponseRate() {
        return responseRate;
    }

    /**
     * @param responseRate The responseRate
     */
    public void setResponseRate(Double responseRate) {
        this.responseRate = responseRate;
    }

    /**
     * @return The minutesToAnswer
     */
    public Integer getMinutesToAnswer() {
        return minutesToAnswer;
    }

    /**
     * @param minutesToAnswer The minutesToAnswer
     */
    public void setMinutesToAnswer(Integer minutesToAnswer) {
        this.minutesToAnswer = minutesToAnswer;
    }

}
