/*
 * Contract for an object that accepts a list of VehicleDetailVO through setDetails.
 */
package br.com.lorvazo.oficial.main.detaillist;

import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import java.util.List;

public interface VehicleDetailsHolder {
	
	public void setDetails(List<VehicleDetailVO> details);

}
