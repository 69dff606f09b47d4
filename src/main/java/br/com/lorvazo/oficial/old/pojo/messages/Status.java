/*
 * Pairs a rental state code with a time stamp string, both Expose-annotated and stored without
 * checks.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Status implements Serializable {

	@Expose
	private String timeStamp;
	
	/**
	 * A bare int code with no named constants here; it reads 0 when the payload omits it.
	 */
	@Expose
	private int rentalState;

    public Status() {
    }


	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}


	/**
	 * @param rentalState the rentalState to set
	 */
	public void setRentalState(int rentalState) {
		this.rentalState = rentalState;
	}


	/**
	 * @return the timeStamp
	 */
	public String getTimeStamp() {
		return timeStamp;
	}


	/**
	 * @return the rentalState
	 */
	public int getRentalState() {
		return rentalState;
	}
	

}
