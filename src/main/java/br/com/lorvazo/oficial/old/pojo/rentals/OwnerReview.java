/*
 * Holds one owner review with the same fields and methods as DriverReview: an empty flag, a
 * timestamp, stars, comments and a map of extra named properties. getAdditionalProperties returns
 * the object's own map rather than a copy, and setAdditionalProperty replaces any earlier value
 * under the same name.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

import java.util.HashMap;
import java.util.Map;

public class OwnerReview {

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
