/*
 * Sends edited vehicle details for a given vehicle id to the primary-URL endpoint. The resulting
 * VehicleDetailVO, or the failure, reaches the listener through a CommandCallback.
 */
package br.com.lorvazo.oficial.repository.vehicle.modify.edit;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

/**
 * This class represents the implementation of the {@link VehicleEditor} interface.
 */
public class VehicleEditorImpl implements VehicleEditor {

    @Override
    public void edit(int vehicleId, VehicleDetailVO vehicleDetailVO, VehicleEditListener vehicleEditListener) {
        Validators.requireNonNull(vehicleDetailVO, "vehicleDetailVO");
        Validators.requireNonNull(vehicleEditListener, "listener");
        VehiclesEndPoint endPoint = RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class);
        // The id comes from the vehicleId argument and not from the VO, and the two are never
        // checked against each other.
        endPoint.editVehicle(vehicleId, vehicleDetailVO, new CommandCallback<VehicleDetailVO>(vehicleEditListener));
    }
}
