/*
 * Copies an IdentityVO's two string fields to a Parcel and back, reading them in the order they
 * were written.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import android.os.Parcel;

public class IdentityVOParcelablePlease {
	public static void writeToParcel(IdentityVO object, Parcel dest, int flags) {
		dest.writeString(object.number);
		dest.writeString(object.issuingBody);
	}

	public static void readFromParcel(IdentityVO object, Parcel source) {
		object.number = source.readString();
		object.issuingBody = source.readString();
	}
}
