package br.com.lorvazo.oficial.main.view.review;

import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

/**
 * Methods available for ShortDetailView.
 */
public interface ShortDetailView extends BaseView {
    /**
     * Short vehicle summary; this view uses showEmpty rather than showEmpty2.
     */
    void showShortDetail(VehicleDetailShortVO vo);
    void showEmpty();

    /**
     * Loading indicator shown while the presenter works.
     */
    void showLoading();
    void hideLoading();

    /**
     * The API answered with an error.
     */
    void showServiceError(ApiError apiError);
}
