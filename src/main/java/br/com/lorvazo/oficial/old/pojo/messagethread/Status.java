package br.com.lorvazo.oficial.old.pojo.messagethread;

import com.google.gson.a.a_2;

/**
 * Pairs a rental state code with the moment it was recorded.
 */
public class Status {

    @a_2()
    private Integer rentalState;
    @a_2()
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
