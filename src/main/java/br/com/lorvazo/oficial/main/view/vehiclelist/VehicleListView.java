package br.com.lorvazo.oficial.main.view.vehiclelist;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import java.util.List;

/**
 * Methods available for VehicleListView.
 */
public interface VehicleListView extends BaseView {
    /**
     * Renders the vehicle list; showEmpty2 covers no results, stopLoading ends the indicator.
     */
    void showVehicles(List<VehicleDetailVO> vo);
    void showEmpty2();
    void stopLoading();

    /**
     * Loading indicator shown while the presenter works.
     */
    void showLoading();
    void hideLoading();
}
