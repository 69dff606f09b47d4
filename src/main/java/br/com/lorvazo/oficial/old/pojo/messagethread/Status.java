/*
 * Gson-mapped pair of an integer rental state and a timestamp kept as text.
 */
package br.com.lorvazo.oficial.old.pojo.messagethread;

import com.google.gson.annotations.Expose;

public class Status {

    /**
     * The state code is stored as received, with no range check on set.
     */
    @Expose
    private Integer rentalState;
    @Expose
    private String timeStamp;

    /**
     * 
     * @return
     *     The rentalState
     */
    public Integer getRentalState() {
        return rentalState;
    }

    /**
     * 
     * @param rentalState
     *     The rentalState
     */
    public void setRentalState(Integer rentalState) {
        this.rentalState = rentalState;
    }

    /**
     * 
     * @return
     *     The timeStamp
     */
    public String getTimeStamp() {
        // The timestamp is an unparsed String, so turning it into a date, and rejecting malformed
        // text, is left to the caller.
        return timeStamp;
    }

    /**
     * 
     * @param timeStamp
     *     The timeStamp
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}
