/*
 * Holds the price setting for one rental period (bounds, current value, period code and display
 * texts) and carries it between Android components as a Parcelable. Writing and reading are
 * delegated to VehicleRegisterPriceVOParcelablePlease, whose static methods reach the protected
 * fields directly from the same package. CREATOR builds an empty instance and lets that helper
 * fill it.
 */
package br.com.lorvazo.oficial.vo.vehicleregister;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleRegisterPriceVO implements Parcelable {

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel; newArray
     * only allocates the array, leaving each slot null.
     */
    public static final Parcelable.Creator<VehicleRegisterPriceVO> CREATOR = new Parcelable.Creator<VehicleRegisterPriceVO>() {
        @Override
        public VehicleRegisterPriceVO createFromParcel(Parcel source) {
            VehicleRegisterPriceVO target = new VehicleRegisterPriceVO();
            VehicleRegisterPriceVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public VehicleRegisterPriceVO[] newArray(int size) {
            return new VehicleRegisterPriceVO[size];
        }
    };

    /**
     * Price bounds and the current value are ints, and nothing here checks that minPrice <=
     * currentPrice <= maxPrice.
     */
    protected int minPrice;

    protected int maxPrice;

    protected int currentPrice;

    /**
     * The annotation ties period to the HOUR, DAY and WEEK constants, but it is dropped at compile
     * time, so any string or null can be stored.
     */
    @VehicleRegisterPricePeriodValue.Period
    protected String period;

    protected String periodLabel;

    protected String profitInfo;

    protected String periodInfoText;


    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getProfitInfo() {
        return profitInfo;
    }

    public void setProfitInfo(String profitInfo) {
        this.profitInfo = profitInfo;
    }

    public String getPeriodLabel() {
        return periodLabel;
    }

    public void setPeriodLabel(String periodLabel) {
        this.periodLabel = periodLabel;
    }

    public String getPeriodInfoText() {
        return periodInfoText;
    }

    public void setPeriodInfoText(String periodInfoText) {
        this.periodInfoText = periodInfoText;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        VehicleRegisterPriceVOParcelablePlease.writeToParcel(this, dest, flags);
    }
}
