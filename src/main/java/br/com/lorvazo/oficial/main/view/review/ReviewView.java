package br.com.lorvazo.oficial.main.view.review;

import br.com.lorvazo.oficial.repository.error.ApiError;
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

    /**
     * Loading indicator shown while the presenter works.
     */
    void showLoading();
    void hideLoading();

    /**
     * Failures: the load failed, or the API answered with an error.
     */
    void showLoadError();
    void showServiceError(ApiError apiError);
}
