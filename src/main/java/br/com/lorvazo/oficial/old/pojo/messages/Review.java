/*
 * Holds a person's review statistics as three stored values, a count, a response rate and minutes
 * to answer, with no computation among them. All are Expose-annotated primitives, so missing keys
 * read as 0.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Review implements Serializable {

	@Expose
	private int reviewCount;
	
	/**
	 * Stored as given; nothing here restricts it to a fraction or a percentage range.
	 */
	@Expose
	private double responseRate;
	
	/**
	 * A whole number of minutes; any part of a minute is lost if a caller truncates a figure into
	 * it.
	 */
	@Expose
	private int minutesToAnswer;
	
    public Review() {
    }


	/**
	 * @param reviewCount the reviewCount to set
	 */
	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}


	/**
	 * @param responseRate the responseRate to set
	 */
	public void setResponseRate(double responseRate) {
		this.responseRate = responseRate;
	}


	/**
	 * @param minutesToAnswer the minutesToAnswer to set
	 */
	public void setMinutesToAnswer(int minutesToAnswer) {
		this.minutesToAnswer = minutesToAnswer;
	}


	/**
	 * @return the reviewCount
	 */
	public int getReviewCount() {
		return reviewCount;
	}


	/**
	 * @return the responseRate
	 */
	public double getResponseRate() {
		return responseRate;
	}


	/**
	 * @return the minutesToAnswer
	 */
	public int getMinutesToAnswer() {
		return minutesToAnswer;
	}
	

}
