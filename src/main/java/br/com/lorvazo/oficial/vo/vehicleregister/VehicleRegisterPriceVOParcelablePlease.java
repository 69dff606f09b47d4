/*
 * Saves and restores VehicleRegisterPriceVO fields in a fixed order, ints first and then strings.
 */
package br.com.lorvazo.oficial.vo.vehicleregister;

import android.os.Parcel;

public class VehicleRegisterPriceVOParcelablePlease {

    /**
     * The order here must match readFromParcel exactly, since a Parcel stores values by position;
     * periodInfoText is written before profitInfo, unlike the field declaration order.
     */
    public static void writeToParcel(VehicleRegisterPriceVO object, Parcel dest, int flags) {
        dest.writeInt(object.minPrice);
        dest.writeInt(object.maxPrice);
        dest.writeInt(object.currentPrice);
        dest.writeString(object.period);
        dest.writeString(object.periodLabel);
        dest.writeString(object.periodInfoText);
        dest.writeString(object.profitInfo);
    }

    /**
     * Fills an existing object in place by reading back in the same order; a null string written
     * by writeString comes back as null.
     */
    public static void readFromParcel(VehicleRegisterPriceVO object, Parcel source) {
        object.minPrice = source.readInt();
        object.maxPrice = source.readInt();
        object.currentPrice = source.readInt();
        object.period = source.readString();
        object.periodLabel = source.readString();
        object.periodInfoText = source.readString();
        object.profitInfo = source.readString();
    }
}
