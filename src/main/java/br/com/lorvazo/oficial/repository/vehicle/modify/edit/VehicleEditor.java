package br.com.lorvazo.oficial.repository.vehicle.modify.edit;

import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

/**
 * This interface represents the API to edit the vehicle details.
 */
public interface VehicleEditor {

    /**
     * Edit the vehicle detail.
     *
     * @param vehicleId                Represents the id of the vehicle
     * @param vehicleDetailVO          The vehicle details
     * @param vehicleEditListener      Listener
     */
    void edit(int vehicleId, VehicleDetailVO vehicleDetailVO, VehicleEditListener vehicleEditListener);
}
