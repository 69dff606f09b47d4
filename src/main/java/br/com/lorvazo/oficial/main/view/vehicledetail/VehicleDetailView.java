/*
 * Gathers what a vehicle detail screen needs: selecting tabs and photos by adapter position,
 * showing the vehicle with its location and announcement, saving or loading it, and the empty and
 * loading states.
 */
package br.com.lorvazo.oficial.main.view.vehicledetail;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

/**
 * Methods available for VehicleDetailView.
 */
public interface VehicleDetailView extends BaseView {
    void selectTab(int adapterPosition);
    void selectPhoto(int adapterPosition);

    void showVehicleDetail(VehicleDetailVO vo);
    void showVehicleSummary(VehicleDetailVO vo);
    void saveVehicle(VehicleDetailVO vo);
    /**
     * Receives an ApiError under the parameter name repository, as setRepository in BaseView does.
     */
    void loadVehicle(ApiError repository);

    void showLocation(LocationVO vo);

    void showAnnouncement(AnnouncementVO vo);

    void showMessage2(String msg);

    void showEmpty2();
    void stopLoading();
    void onLoadComplete();
    void showEmptyState();

    /**
     * Loading indicator shown while the presenter works.
     */
    void showLoading();
    void hideLoading();
}
