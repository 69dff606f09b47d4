/*
 * Declares three price entries A, B and C, an integer index computed from each one, and a setter
 * for their current prices.
 */
package br.com.lorvazo.oficial.main.vehicle.registerprice;

import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

public interface RegisterPriceContract
{
	VehicleRegisterPriceVO getPriceA();

	VehicleRegisterPriceVO getPriceB();

	VehicleRegisterPriceVO getPriceC();

	int getIndexA();

	int getIndexB();

	int getIndexC();

	void setCurrentPrices(int priceA, int priceB, int priceC);
}
