/*
 * A search contract that takes search parameters and reports the resulting vehicle list through a
 * CommandListener instead of returning it.
 */
package br.com.lorvazo.oficial.repository.vehicle.search;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.SearchVehicleParamVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import java.util.ArrayList;

public interface VehicleSearch {

    void search(SearchVehicleParamVO searchVehicleVO, CommandListener<ArrayList<VehicleVO>> vehicleLoadListener);

}
