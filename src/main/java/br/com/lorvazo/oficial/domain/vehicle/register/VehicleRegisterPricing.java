/*
 * Supplies registration price presets and earning estimates. hourPrice, dayPrice and weekPrice
 * each build a new value object from app resources, holding the period's min and max bounds, a
 * current price equal to the minimum, localized labels and a fixed period code. The three estimate
 * methods only multiply the price they are given and read no resources.
 */
package br.com.lorvazo.oficial.domain.vehicle.register;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

public class VehicleRegisterPricing implements PricingStrategy {
    
    private Resources resources;
    
    public VehicleRegisterPricing(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        // Only the Resources are kept, so every later call reads integers and strings from them
        // rather than from the context.
        resources = context.getResources();
    }

    @Override
    public VehicleRegisterPriceVO hourPrice() {
        VehicleRegisterPriceVO price = new VehicleRegisterPriceVO();
        price.setMaxPrice(resources.getInteger(R.integer.activity_vehicle_register_price_max_hour_value));
        price.setMinPrice(resources.getInteger(R.integer.activity_vehicle_register_price_min_hour_value));
        // The current price starts at the hour minimum, read from the same resource as the min
        // bound.
        price.setCurrentPrice(resources.getInteger(R.integer.activity_vehicle_register_price_min_hour_value));
        price.setProfitInfo(resources.getString(R.string.activity_vehicle_register_profit_hour_label));
        price.setPeriodLabel(resources.getString(R.string.activity_vehicle_register_hour));
        // Period codes HOUR, DAY and WEEK are literal strings, not resources, so they do not
        // change with the device language.
        price.setPeriod("HOUR");
        price.setPeriodInfoText(resources.getString(R.string.activity_vehicle_register_hour_desc));
        return price;
    }

    @Override
    public VehicleRegisterPriceVO dayPrice() {
        VehicleRegisterPriceVO price = new VehicleRegisterPriceVO();
        price.setMaxPrice(resources.getInteger(R.integer.activity_vehicle_register_price_max_day_value));
        price.setMinPrice(resources.getInteger(R.integer.activity_vehicle_register_price_min_day_value));
        price.setCurrentPrice(resources.getInteger(R.integer.activity_vehicle_register_price_min_day_value));
        price.setProfitInfo(resources.getString(R.string.activity_vehicle_register_profit_day_label));
        price.setPeriodLabel(resources.getString(R.string.activity_vehicle_register_day));
        price.setPeriod("DAY");
        price.setPeriodInfoText(resources.getString(R.string.activity_vehicle_register_day_desc));
        return price;
    }

    @Override
    public VehicleRegisterPriceVO weekPrice() {
        VehicleRegisterPriceVO price = new VehicleRegisterPriceVO();
        price.setMaxPrice(resources.getInteger(R.integer.activity_vehicle_register_price_max_week_value));
        price.setMinPrice(resources.getInteger(R.integer.activity_vehicle_register_price_min_week_value));
        price.setCurrentPrice(resources.getInteger(R.integer.activity_vehicle_register_price_min_week_value));
        price.setProfitInfo(resources.getString(R.string.activity_vehicle_register_profit_week_label));
        price.setPeriodLabel(resources.getString(R.string.activity_vehicle_register_week));
        price.setPeriod("WEEK");
        price.setPeriodInfoText(resources.getString(R.string.activity_vehicle_register_week_desc));
        return price;
    }

    @Override
    public int estimateMonthly(int price) {
        // Example: 80 gives 80*2*30 = 4800, which is estimateDaily of 80 times 30; very large
        // inputs overflow int and wrap.
        return price*2*30;
    }

    @Override
    public int estimateWeekly(int price) {
        // Example: 80 gives 400, less than estimateDaily of 80 times 7, which is 1120.
        return price*5;
    }

    @Override
    public int estimateDaily(int price) {
        // Example: 80 gives 160.
        return price*2;
    }
}
