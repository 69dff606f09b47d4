/*
 * Rating summary with a star value, a reviewCount stored as Double and an optional list of
 * LastReview entries. Both constructors leave lastReviews null, so callers must check it before
 * iterating, and setLastReviews keeps the list reference it is given.
 */
package br.com.lorvazo.oficial.old.vo;

import br.com.lorvazo.oficial.old.vo.detail.LastReview;

import java.io.Serializable;
import java.util.List;

public class Review implements Serializable {
	private Integer star;
	private Double reviewCount;
	private List<LastReview> lastReviews;
	
	public Review(){}
	
	public Review(Integer star, Double reviewCount) {
		this.star = star;
		this.reviewCount = reviewCount;
	}
	public Integer getStar() {
		return star;
	}
	public void setStar(Integer star) {
		this.star = star;
	}
	public Double getReviewCount() {
		return reviewCount;
	}
	public void setReviewCount(Double reviewCount) {
		this.reviewCount = reviewCount;
	}
	public List<LastReview> getLastReviews() {
		return lastReviews;
	}
	public void setLastReviews(List<LastReview> lastReviews) {
		this.lastReviews = lastReviews;
	}
	
}
