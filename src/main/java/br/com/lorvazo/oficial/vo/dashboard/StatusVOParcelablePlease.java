/*
 * Writes rentalState then timeStamp to a parcel and reads them back in that same order, so the two
 * methods must change together.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;

public class StatusVOParcelablePlease {

    public static void writeToParcel(StatusVO object, Parcel dest, int flags) {
        dest.writeInt(object.rentalState);
        dest.writeString(object.timeStamp);
    }

    public static void readFromParcel(StatusVO object, Parcel in) {
        object.rentalState = in.readInt();
        object.timeStamp = in.readString();
    }


}
