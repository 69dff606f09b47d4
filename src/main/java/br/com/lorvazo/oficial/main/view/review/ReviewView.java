package br.com.lorvazo.oficial.main.view.review;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

/**
 * Methods available for ReviewView.
 */
public interface ReviewView extends BaseView {
    /**
     * Renders one review; showEmpty2 is the no-review state.
     */
    void showReview(ReviewVO vo);
    void showEmpty2();
}
