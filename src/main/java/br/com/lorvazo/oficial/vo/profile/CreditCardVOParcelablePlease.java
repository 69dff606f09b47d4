package br.com.lorvazo.oficial.vo.profile;

import android.os.Parcel;

public class CreditCardVOParcelablePlease {

  /**
   * Writes id, number, then network as an int; readFromParcel depends on this exact order and
   * these types.
   */
  public static void writeToParcel(CreditCardVO CreditCardVO, Parcel dest, int flags) {
    dest.writeInt(CreditCardVO.id);
    dest.writeString(CreditCardVO.number);
    dest.writeInt(CreditCardVO.network);
  }

  /**
   * Reads back in write order; network is an int here, unlike the String network in
   * OwnCreditCardVO.
   */
  public static void readFromParcel(CreditCardVO CreditCardVO, Parcel in) {
    CreditCardVO.id = in.readInt();
    CreditCardVO.number = in.readString();
    CreditCardVO.network = in.readInt();
  }


}
