package br.com.lorvazo.oficial.old.pojo.rentals;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds review totals and response figures: review count, response rate and minutes to answer, all
 * boxed and null until set. Extra named values go into a map whose same instance
 * getAdditionalProperties returns, so edits through it change this object; setAdditionalProperty
 * overwrites duplicates.
 */
public class Review_ {

    private Integer reviewCount;
    private Double responseRate;
    private Integer minutesToAnswer;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public Double getResponseRate() {
        return responseRate;
    }

    public void setResponseRate(Double responseRate) {
        this.responseRate = responseRate;
    }

    public Integer getMinutesToAnswer() {
        return minutesToAnswer;
    }

    public void setMinutesToAnswer(Integer minutesToAnswer) {
        this.minutesToAnswer = minutesToAnswer;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
