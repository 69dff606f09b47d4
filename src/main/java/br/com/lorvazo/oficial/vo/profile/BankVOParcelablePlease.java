/*
 * Writes and reads a BankVO's id, code and name to a Parcel in that fixed order; readFromParcel
 * must mirror writeToParcel exactly or every later field shifts.
 */
package br.com.lorvazo.oficial.vo.profile;

import android.os.Parcel;

public class BankVOParcelablePlease {


  public static void writeToParcel(BankVO BankVO, Parcel dest, int flags) {
    dest.writeInt(BankVO.id);
    dest.writeString(BankVO.code);
    dest.writeString(BankVO.name);
  }

  public static void readFromParcel(BankVO BankVO, Parcel in) {
    BankVO.id = in.readInt();
    BankVO.code = in.readString();
    BankVO.name = in.readString();
  }


}
