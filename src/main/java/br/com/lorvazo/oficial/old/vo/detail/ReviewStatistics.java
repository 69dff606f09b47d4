/*
 * Holds responseRate as a Double and minutesToAnswer as an Integer, filled through the
 * two-argument constructor or the setters; the no-argument constructor leaves both null.
 */
package br.com.lorvazo.oficial.old.vo.detail;

import java.io.Serializable;

public class ReviewStatistics implements Serializable {
	private Double responseRate;
	private Integer minutesToAnswer;
	
	public ReviewStatistics() {}
	
	public ReviewStatistics(Double responseRate, Integer minutesToAnswer) {
		this.responseRate = responseRate;
		this.minutesToAnswer = minutesToAnswer;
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
}
