/*
 * PositionedListener typed to VehicleDetailVO; MyVehiclesAdapter calls its onItemSelected with a
 * tapped row's position and vehicle.
 */
package br.com.lorvazo.oficial.main.adapter.myvehicle;

import br.com.lorvazo.oficial.main.listeners.PositionedListener;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

public interface VehicleClickListener extends PositionedListener<VehicleDetailVO> {

}
