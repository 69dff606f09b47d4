/*
 * Holds one driver review: an empty flag, a timestamp, a star count and comments, plus a map of
 * extra named properties. setAdditionalProperty overwrites any earlier value stored under the same
 * name, and getAdditionalProperties hands back the object's own map, so changes made through it
 * change this review.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

import java.util.HashMap;
import java.util.Map;

public class DriverReview {
    /**
     * All fields are boxed or Object references and read null until set; nothing checks the star
     * range.
     */
    private Boolean isEmpty;
    private Object timeStamp;
    private Integer stars;
    private Object comments;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public Object getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Object timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
