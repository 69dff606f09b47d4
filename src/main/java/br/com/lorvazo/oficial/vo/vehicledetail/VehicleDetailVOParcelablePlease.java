/*
 * Writes every VehicleDetailVO field to a Parcel and reads them back into a fresh instance in one
 * fixed order. Strings and primitives use the matching typed calls, and the nested VOs use
 * writeSerializable. The boolean goes as one byte, and featureIds sits behind a count. A Parcel
 * carries no field names, so the read method must take values in exactly the sequence the write
 * method produced them.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import android.os.Parcel;

public class VehicleDetailVOParcelablePlease {
	public static void writeToParcel(VehicleDetailVO object, Parcel dest, int flags) {
		dest.writeLong(object.id);
		dest.writeSerializable(object.owner);
		dest.writeSerializable(object.description);
		dest.writeSerializable(object.announcement);
		dest.writeString(object.vehicleStatus);
		dest.writeSerializable(object.review);
		// The value is 1 for true and 0 for false; the reader treats only 1 as true.
		dest.writeByte((byte) (object.active ? 1 : 0));
		dest.writeDouble(object.fuelConsumption);
		dest.writeDouble(object.fuelConsumptionFlexFuel);
		dest.writeDouble(object.fuelCostPerKm);
		dest.writeDouble(object.fuelUnitPrice);
		dest.writeString(object.renavam);
		dest.writeString(object.renavamOwnerCpf);
		dest.writeString(object.licensePlate);
		dest.writeInt(object.rentalCount);
		dest.writeLong(object.registerStatus);
		dest.writeString(object.dateRegistered);
		dest.writeString(object.insurer);
		// -1 marks a null array
		final int featureIdsCount = (object.featureIds != null) ? object.featureIds.length : -1;
		// For example, featureIds {4, 9} writes 2 and then the array, null writes only -1, and an
		// empty array writes 0 and then an empty array.
		dest.writeInt(featureIdsCount);
		if (featureIdsCount != -1) dest.writeIntArray(object.featureIds);
	}

	public static void readFromParcel(VehicleDetailVO object, Parcel source) {
		object.id = source.readLong();
		// A read that is out of step with the write order can return an object of another class
		// here and fail this cast.
		object.owner = (br.com.lorvazo.oficial.vo.vehicledetail.OwnerVO) source.readSerializable();
		object.description = (br.com.lorvazo.oficial.vo.vehicledetail.DescriptionVO) source.readSerializable();
		object.announcement = (br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO) source.readSerializable();
		object.vehicleStatus = source.readString();
		object.review = (br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO) source.readSerializable();
		object.active = source.readByte() == 1;
		object.fuelConsumption = source.readDouble();
		object.fuelConsumptionFlexFuel = source.readDouble();
		object.fuelCostPerKm = source.readDouble();
		object.fuelUnitPrice = source.readDouble();
		object.renavam = source.readString();
		object.renavamOwnerCpf = source.readString();
		object.licensePlate = source.readString();
		object.rentalCount = source.readInt();
		object.registerStatus = source.readLong();
		object.dateRegistered = source.readString();
		object.insurer = source.readString();
		final int featureIdsCount = source.readInt();
		// Any negative count, not only -1, yields null, and a count of 0 yields a zero-length
		// array.
		if (featureIdsCount >= 0) {
			int[] temp = new int[featureIdsCount];
			source.readIntArray(temp);
			object.featureIds = temp;
		} else {
			object.featureIds = null;
		}
	}
}
