/*
 * Contract for a serializable summary of one vehicle, made of its VehicleVO, its short detail and
 * an int count, each with a setter and a getter.
 */
package br.com.lorvazo.oficial.main.summary;

import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import java.io.Serializable;

public interface VehicleSummary extends Serializable {
	
	public VehicleDetailShortVO getDetailShort();
	public void setDetailShort(VehicleDetailShortVO detailShort);
	public void setVehicle(VehicleVO vehicle);
	public void setCount(int i);
	public VehicleVO getVehicle();
	public int getCount();

}
