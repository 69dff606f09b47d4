/*
 * Supplies the three register prices held in a shared RegisterPrices model, filling each one
 * lazily from a VehicleRegisterPricing strategy the first time it is read. A comes from the
 * strategy's hour price, B from its day price and C from its week price. Each index is an estimate
 * the strategy computes from that entry's current price: monthly for A, weekly for B and daily for
 * C. Because the values live in the model, they persist across controllers built on the same
 * model.
 */
package br.com.lorvazo.oficial.main.vehicle.registerprice;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.domain.vehicle.register.PricingStrategy;
import br.com.lorvazo.oficial.domain.vehicle.register.VehicleRegisterPricing;
import br.com.lorvazo.oficial.main.registerprice.RegisterPrices;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import static br.com.lorvazo.oficial.util.Validators.requireNonNull;

public class RegisterPriceController implements RegisterPriceContract
{
	private PricingStrategy priceRepository;

	private RegisterPrices model;

	public RegisterPriceController(@NonNull Context context,
	                               @NonNull RegisterPrices vehicleRegisterModel)
	{
		requireNonNull(context, "context");
		requireNonNull(vehicleRegisterModel, "vehicleRegisterModel");

		model = vehicleRegisterModel;
		priceRepository = new VehicleRegisterPricing(context);
	}

	@Override
	public void setCurrentPrices(int priceA, int priceB, int priceC)
	{
		// Going through the getters fills any missing price from the strategy first, so a current
		// price is never set on a null entry.
		VehicleRegisterPriceVO priceVO_A = getPriceA();
		VehicleRegisterPriceVO priceVO_B = getPriceB();
		VehicleRegisterPriceVO priceVO_C = getPriceC();

		priceVO_A.setCurrentPrice(priceA);
		priceVO_B.setCurrentPrice(priceB);
		priceVO_C.setCurrentPrice(priceC);
	}

	@Override
	public VehicleRegisterPriceVO getPriceA()
	{
		if (model.getFirstPrice() == null)
		{
			model.setFirstPrice(priceRepository.hourPrice());
		}
		return model.getFirstPrice();
	}

	@Override
	public VehicleRegisterPriceVO getPriceB()
	{
		if (model.getSecondPrice() == null)
		{
			model.setSecondPrice(priceRepository.dayPrice());
		}
		return model.getSecondPrice();
	}

	@Override
	public VehicleRegisterPriceVO getPriceC()
	{
		if (model.getThirdPrice() == null)
		{
			model.setThirdPrice(priceRepository.weekPrice());
		}
		return model.getThirdPrice();
	}

	@Override
	public int getIndexA()
	{
		return priceRepository.estimateMonthly(getPriceA().getCurrentPrice());
	}

	@Override
	public int getIndexB()
	{
		return priceRepository.estimateWeekly(getPriceB().getCurrentPrice());
	}

	@Override
	public int getIndexC()
	{
		return priceRepository.estimateDaily(getPriceC().getCurrentPrice());
	}
}
