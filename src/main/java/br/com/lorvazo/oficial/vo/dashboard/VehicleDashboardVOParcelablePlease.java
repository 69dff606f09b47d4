/*
 * Moves every VehicleDashboardVO field to and from a Parcel by position, not by name.
 * readFromParcel must therefore take each value in exactly the order writeToParcel put it, and one
 * missing or swapped line shifts all later reads.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;

import br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

public class VehicleDashboardVOParcelablePlease {

    public static void writeToParcel(VehicleDashboardVO object, Parcel dest, int flags) {
        dest.writeLong(object.id);
        // Owner, announcement and review go through Java serialization inside the parcel rather
        // than as Parcelables, so their types must be Serializable, and the read side casts the
        // result back.
        dest.writeSerializable(object.owner);
        dest.writeSerializable(object.announcement);
        dest.writeString(object.vehicleStatus);
        dest.writeSerializable(object.review);
        // active is sent as byte 1 or 0 and read back as true only for 1.
        dest.writeByte((byte) (object.active ? 1 : 0));
        dest.writeDouble(object.fuelConsumption);
        dest.writeDouble(object.fuelConsumptionFlexFuel);
        dest.writeDouble(object.fuelCostPerKm);
        dest.writeDouble(object.fuelUnitPrice);
        dest.writeString(object.renavam);
        dest.writeString(object.licensePlate);
        dest.writeInt(object.rentalCount);
        dest.writeLong(object.registerStatus);
        dest.writeString(object.dateRegistered);
    }

    public static void readFromParcel(VehicleDashboardVO object, Parcel in) {
        object.id = in.readLong();
        object.owner = (OwnerDashboardVO) in.readSerializable();
        object.announcement = (AnnouncementVO) in.readSerializable();
        object.vehicleStatus = in.readString();
        object.review = (ReviewVO) in.readSerializable();
        object.active = in.readByte() == 1;
        object.fuelConsumption = in.readDouble();
        object.fuelConsumptionFlexFuel = in.readDouble();
        object.fuelCostPerKm = in.readDouble();
        object.fuelUnitPrice = in.readDouble();
        object.renavam = in.readString();
        object.licensePlate = in.readString();
        object.rentalCount = in.readInt();
        object.registerStatus = in.readLong();
        object.dateRegistered = in.readString();
    }
}
