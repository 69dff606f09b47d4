/*
 * Serializable pair of OwnerDriverReviewVO objects, one in the owner field and one in the driver
 * field. Either stays null until it is set.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

public class RentalReviewVO implements Serializable {
    protected OwnerDriverReviewVO ownerReview;
    protected OwnerDriverReviewVO driverReview;

    public OwnerDriverReviewVO getOwnerReview() {
        return ownerReview;
    }

    public void setOwnerReview(OwnerDriverReviewVO ownerReview) {
        this.ownerReview = ownerReview;
    }

    public OwnerDriverReviewVO getDriverReview() {
        return driverReview;
    }

    public void setDriverReview(OwnerDriverReviewVO driverReview) {
        this.driverReview = driverReview;
    }
}
