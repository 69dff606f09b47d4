package br.com.lorvazo.oficial.repository.vehicle.load;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

/**
 * This interface represents the listener to be invoked once the
 * {@link VehicleDetailShortLoader} finishes its execution.
 */
public interface VehicleDetailShortListener extends CommandListener<VehicleDetailShortVO> {
}
