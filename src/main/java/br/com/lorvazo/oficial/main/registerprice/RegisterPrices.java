/*
 * Contract for three separate price slots, first, second and third, each a VehicleRegisterPriceVO
 * with its own setter and getter.
 */
package br.com.lorvazo.oficial.main.registerprice;

import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

public interface RegisterPrices {
	
	public VehicleRegisterPriceVO getFirstPrice();
	public void setFirstPrice(VehicleRegisterPriceVO firstPrice);
	public VehicleRegisterPriceVO getSecondPrice();
	public void setSecondPrice(VehicleRegisterPriceVO secondPrice);
	public VehicleRegisterPriceVO getThirdPrice();
	public void setThirdPrice(VehicleRegisterPriceVO thirdPrice);
	
}
