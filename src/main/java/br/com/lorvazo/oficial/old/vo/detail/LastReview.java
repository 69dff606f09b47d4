package br.com.lorvazo.oficial.old.vo.detail;

import br.com.lorvazo.oficial.vo.vehicledetail.LastReviewVO;

/**
 * One of the latest reviews of a car; the same as LastReviewVO.
 */
public class LastReview extends LastReviewVO {
}
