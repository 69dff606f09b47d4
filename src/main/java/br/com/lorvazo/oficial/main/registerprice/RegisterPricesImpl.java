/*
 * Stores three VehicleRegisterPriceVO references independently; each getter returns what its
 * setter last stored, or null if that slot was never set. The slots have the same accessors as the
 * prices in VehicleRegisterDataImpl but keep their own values, so setting a price on one object
 * leaves the other unchanged.
 */
package br.com.lorvazo.oficial.main.registerprice;

import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

public class RegisterPricesImpl implements RegisterPrices{
	
	/**
	 * The three slots are neither ordered nor compared here; callers decide which price goes into
	 * which slot.
	 */
	private VehicleRegisterPriceVO firstPrice;
	private VehicleRegisterPriceVO secondPrice;
	private VehicleRegisterPriceVO thirdPrice;

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.registerprice.RegisterPrices#getFirstPrice()
	 */
	public VehicleRegisterPriceVO getFirstPrice() {
		return firstPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.registerprice.RegisterPrices#setFirstPrice(br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO)
	 */
	public void setFirstPrice(VehicleRegisterPriceVO firstPrice) {
		// There is no null check, so passing null clears this slot.
		this.firstPrice = firstPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.registerprice.RegisterPrices#getSecondPrice()
	 */
	public VehicleRegisterPriceVO getSecondPrice() {
		return secondPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.registerprice.RegisterPrices#setSecondPrice(br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO)
	 */
	public void setSecondPrice(VehicleRegisterPriceVO secondPrice) {
		this.secondPrice = secondPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.registerprice.RegisterPrices#getThirdPrice()
	 */
	public VehicleRegisterPriceVO getThirdPrice() {
		return thirdPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.registerprice.RegisterPrices#setThirdPrice(br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO)
	 */
	public void setThirdPrice(VehicleRegisterPriceVO thirdPrice) {
		this.thirdPrice = thirdPrice;
	}

}
