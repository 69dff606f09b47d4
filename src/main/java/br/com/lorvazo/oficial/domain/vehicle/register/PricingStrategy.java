package br.com.lorvazo.oficial.domain.vehicle.register;

import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

/**
 * Price presets per rental period and the earning estimates shown when registering a vehicle.
 */
public interface PricingStrategy {

    /**
     * Preset for hourly rental.
     */
    VehicleRegisterPriceVO hourPrice();

    VehicleRegisterPriceVO dayPrice();

    VehicleRegisterPriceVO weekPrice();
    
    /**
     * Each estimate scales the given daily price by a fixed multiplier.
     */
    int estimateWeekly(int dailyPrice);
    
    int estimateDaily(int dailyPrice);
    
    int estimateMonthly(int dailyPrice);
}
