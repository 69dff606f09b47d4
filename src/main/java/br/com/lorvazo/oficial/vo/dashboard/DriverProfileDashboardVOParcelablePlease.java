/*
 * Writes and reads the four DriverProfileDashboardVO fields in the same fixed order.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;

public class DriverProfileDashboardVOParcelablePlease {
    public static void writeToParcel(DriverProfileDashboardVO target, Parcel dest, int flags) {
        dest.writeInt(target.id);
        dest.writeString(target.cpf);
        // writeParcelable also records the class name, which readParcelable resolves with the
        // CnhDashboardVO class loader.
        dest.writeParcelable(target.cnh, flags);
        // The boolean is stored as byte 1 or 0, and only 1 reads back as true.
        dest.writeByte((byte) (target.cnhVerified ? 1 : 0));
    }

    public static void readFromParcel(DriverProfileDashboardVO target, Parcel source) {
        target.id = (int) source.readInt();
        target.cpf = (String) source.readString();
        target.cnh = source.readParcelable(CnhDashboardVO.class.getClassLoader());
        target.cnhVerified = source.readByte() == 1;
    }
}
