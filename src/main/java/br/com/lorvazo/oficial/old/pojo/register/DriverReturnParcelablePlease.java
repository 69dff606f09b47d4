/*
 * Writes a DriverReturn into a Parcel and reads it back, keeping the same order of four values
 * both ways.
 */
package br.com.lorvazo.oficial.old.pojo.register;

import android.os.Parcel;

public class DriverReturnParcelablePlease {

	public static void writeToParcel(DriverReturn target, Parcel dest, int flags) {
		dest.writeInt(target.id);
		dest.writeString(target.cpf);
		// writeParcelable also records the class name, and reading resolves it with Cnh's class
		// loader.
		dest.writeParcelable(target.cnh, flags);
		// The boolean travels as a byte, 1 for true and 0 for false.
		dest.writeByte((byte) (target.cnhVerified ? 0x1 : 0x0));
	}

	public static void readFromParcel(DriverReturn target, Parcel in) {
		target.id = in.readInt();
		target.cpf = in.readString();
		target.cnh = in.readParcelable(Cnh.class.getClassLoader());
		target.cnhVerified = in.readByte() == 0x1;
	}
}
