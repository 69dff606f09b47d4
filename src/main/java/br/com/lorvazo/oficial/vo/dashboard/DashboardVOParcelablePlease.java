/*
 * Writes and reads a DashboardVO's two lists to and from a Parcel in a fixed order: rentals, then
 * a presence byte, then vehicles.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;

import java.util.ArrayList;

public class DashboardVOParcelablePlease {
    public static void writeToParcel(DashboardVO target, Parcel dest, int flags) {
        // Rentals go through Java serialization as one object, and nested types must be
        // Serializable.
        dest.writeSerializable(target.rentals);
        // The presence byte lets the reader tell a null vehicle list from an empty one.
        dest.writeByte(target.vehicles != null ? (byte) 1 : (byte) 0);
        if (target.vehicles != null) {
            dest.writeList(target.vehicles);
        }
    }

    public static void readFromParcel(DashboardVO target, Parcel source) {
        target.rentals = (ArrayList) source.readSerializable();
        boolean isVehicles_NotNull = source.readByte() == 1;
        if (isVehicles_NotNull) {
            java.util.ArrayList<VehicleDashboardVO> tmpVehicles = new ArrayList<VehicleDashboardVO>();
            // The VehicleDashboardVO class loader is used to resolve the list elements as they are
            // read back.
            source.readList(tmpVehicles, VehicleDashboardVO.class.getClassLoader());
            target.vehicles = tmpVehicles;
        } else {
            target.vehicles = null;
        }
    }
}
