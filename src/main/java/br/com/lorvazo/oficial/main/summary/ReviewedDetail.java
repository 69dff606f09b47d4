/*
 * Contract pairing a ReviewVO with a VehicleDetailShortVO; the short detail can be both set and
 * read, while the review can only be set.
 */
package br.com.lorvazo.oficial.main.summary;

import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

public interface ReviewedDetail {
	
	public VehicleDetailShortVO getDetailShort();
	public void setReview(ReviewVO review);
	public void setDetailShort(VehicleDetailShortVO detailShort);

}
