/*
 * Keeps a reference to the list passed to setDetails and replaces any list stored earlier.
 */
package br.com.lorvazo.oficial.main.detaillist;

import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import java.util.List;

public class VehicleDetailsHolderImpl implements VehicleDetailsHolder {
	
	private List<VehicleDetailVO> details;

	public void setDetails(List<VehicleDetailVO> details){
		this.details = details;
	}
}
