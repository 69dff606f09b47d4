package br.com.lorvazo.oficial.vo.vehicleregister;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Abstract only so it cannot be instantiated; it holds the allowed period names as String
 * constants.
 */
public abstract class VehicleRegisterPricePeriodValue {

    /**
     * Per hour price consideration
     */
    public static final String HOUR = "HOUR";

    /**
     * Per day price consideration
     */
    public static final String DAY = "DAY";

    /**
     * Per week price consideration
     */
    public static final String WEEK = "WEEK";

    /**
     * Source-only retention, so the marker is gone at run time and nothing checks the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Period {}
}
