package br.com.lorvazo.oficial.vo.profile;

import android.os.Parcel;

import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

public class CreditCardVOParcelablePlease {

  /**
   * Writes id, number, then network; readFromParcel depends on this exact order and these types.
   */
  public static void writeToParcel(OwnCreditCardVO CreditCardVO, Parcel dest, int flags) {
    dest.writeInt(CreditCardVO.getId());
    dest.writeString(CreditCardVO.getNumber());
    dest.writeString(CreditCardVO.getNetwork());
  }

  /**
   * Reads back in write order.
   */
  public static void readFromParcel(OwnCreditCardVO CreditCardVO, Parcel in) {
    CreditCardVO.setId(in.readInt());
    CreditCardVO.setNumber(in.readString());
    CreditCardVO.setNetwork(in.readString());
  }


}
