/*
 * Holds a ReviewVO and a VehicleDetailShortVO in two fields that are set independently. Only the
 * short detail can be read back, and getDetailShort returns null until setDetailShort is called.
 * setReview stores the review, but no method in this class returns it.
 */
package br.com.lorvazo.oficial.main.summary;

import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

public class ReviewedDetailImpl implements ReviewedDetail {
	
	private ReviewVO review;
	private VehicleDetailShortVO detailShort;

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.ReviewedDetail#setReview(br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO)
	 */
	public void setReview(ReviewVO review) {
		this.review = review;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.ReviewedDetail#getDetailShort()
	 */
	public VehicleDetailShortVO getDetailShort() {
		return detailShort;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.ReviewedDetail#setDetailShort(br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO)
	 */
	public void setDetailShort(VehicleDetailShortVO detailShort) {
		this.detailShort = detailShort;
	}

}
