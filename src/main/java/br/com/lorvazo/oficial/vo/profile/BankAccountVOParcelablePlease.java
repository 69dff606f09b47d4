/*
 * Copies a BankAccountVO into and out of an Android Parcel by reading and assigning its fields
 * directly.
 */
package br.com.lorvazo.oficial.vo.profile;

import android.os.Parcel;

public class BankAccountVOParcelablePlease {


  /**
   * Order is id, bankId, bankCode, bankName, bank, branch, accountNumber; readFromParcel must read
   * the same types in the same order.
   */
  public static void writeToParcel(BankAccountVO BankAccountVO, Parcel dest, int flags) {
    dest.writeInt(BankAccountVO.id);
    dest.writeInt(BankAccountVO.bankId);
    dest.writeString(BankAccountVO.bankCode);
    dest.writeString(BankAccountVO.bankName);
    dest.writeParcelable(BankAccountVO.bank, flags);
    dest.writeString(BankAccountVO.branch);
    dest.writeString(BankAccountVO.accountNumber);
  }

  public static void readFromParcel(BankAccountVO BankAccountVO, Parcel in) {
    BankAccountVO.id = in.readInt();
    BankAccountVO.bankId = in.readInt();
    BankAccountVO.bankCode = in.readString();
    BankAccountVO.bankName = in.readString();
    // Passing BankVO's class loader lets the parcel load the class of the nested bank object.
    BankAccountVO.bank = in.readParcelable(br.com.lorvazo.oficial.vo.profile.BankVO.class.getClassLoader());
    BankAccountVO.branch = in.readString();
    BankAccountVO.accountNumber = in.readString();
  }
}
