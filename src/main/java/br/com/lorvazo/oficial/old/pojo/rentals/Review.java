package br.com.lorvazo.oficial.old.pojo.rentals;

/**
 * Pairs the owner's and driver's reviews. Either one is null until it is set.
 */
public class Review {
    private OwnerReview ownerReview;
    private DriverReview driverReview;

    /**
     * @return The ownerReview
     */
    public OwnerReview getOwnerReview() {
        // Returns the same instance that was set, so changes made through it show up here.
        return ownerReview;
    }

    /**
     * @param ownerReview The ownerReview
     */
    public void setOwnerReview(OwnerReview ownerReview) {
        this.ownerReview = ownerReview;
    }

    /**
     * @return The driverReview
     */
    public DriverReview getDriverReview() {
        return driverReview;
    }

    /**
     * @param driverReview The driverReview
     */
    public void setDriverReview(DriverReview driverReview) {
        this.driverReview = driverReview;
    }

}
