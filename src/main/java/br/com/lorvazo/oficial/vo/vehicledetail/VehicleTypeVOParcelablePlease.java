/*
 * Copies a VehicleTypeVO's id, name and description to a Parcel and back. readFromParcel reads the
 * long first and then the two strings, in the order they were written.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import android.os.Parcel;

public class VehicleTypeVOParcelablePlease {
	public static void writeToParcel(VehicleTypeVO object, Parcel dest, int flags) {
		dest.writeLong(object.id);
		dest.writeString(object.name);
		dest.writeString(object.description);
	}

	public static void readFromParcel(VehicleTypeVO object, Parcel source) {
		object.id = source.readLong();
		object.name = source.readString();
		object.description = source.readString();
	}
}
