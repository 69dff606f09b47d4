/*
 * Pairs a rental state code with a timestamp string; nothing here parses the timestamp or limits
 * the state values, and both read null until set.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

public class Status {
    private Integer rentalState;
    private String timeStamp;

    public Integer getRentalState() {
        return rentalState;
    }

    public void setRentalState(Integer rentalState) {
        this.rentalState = rentalState;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
