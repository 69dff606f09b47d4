package br.com.lorvazo.oficial.repository.vehicle.modify.edit;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

/**
 * This interface represents the listener to be invoked once the
 * {@link VehicleEditor} finishes its execution.
 */
public interface VehicleEditListener extends CommandListener<VehicleDetailVO> {
}
