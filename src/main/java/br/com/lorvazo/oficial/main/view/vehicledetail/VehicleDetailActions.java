package br.com.lorvazo.oficial.main.view.vehicledetail;

import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.main.view.BaseView;

/**
 * Methods available for Actions in VehicleDetail.
 */
public interface VehicleDetailActions extends BaseView {
    /**
     * Same loading lifecycle callbacks as VehicleDetailView, exposed for the actions screen alone.
     */
    void showEmpty2();
    void stopLoading();
    void onLoadComplete();
    void showEmptyState();

    /**
     * Loading indicator shown while the presenter works.
     */
    void showLoading();
    void hideLoading();

    void showError(ApiError apiError);
}
