package br.com.lorvazo.oficial.main.view.vehiclesearch;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import java.util.List;

/**
 * Methods available for the vehicle list, called by the vehicle search presenter; an API error
 * arrives through setRepository and no connection through close.
 */
public interface VehicleListFeaturesView extends BaseView {
    /**
     * Results of a search page, and the reset that comes before a new search.
     */
    void showVehicles(List<VehicleVO> vehicles);
    void resetVehicleList();

    void showLoadVehiclesError();

    /**
     * Empty or short results.
     */
    void showEmptyLocationMessage();
    void showFewVehiclesMessage();

    /**
     * Summary of the active filters, and the panel shown when they match nothing.
     */
    void showFeaturesText();
    void hideFeaturesText();
    void showFeaturesNotFound();
    void hideFeaturesNotFound();
}
