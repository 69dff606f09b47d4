/*
 * Copies a TransactionVO's id, card id, amount, type, card status and success flag to a parcel and
 * back, one field at a time, in one fixed order that both methods must share.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;

public class TransactionVOParcelablePlease {

    public static void writeToParcel(TransactionVO object, Parcel dest, int flags) {
        dest.writeInt(object.id);
        dest.writeInt(object.cardId);
        dest.writeDouble(object.value);
        dest.writeInt(object.transactionType);
        dest.writeInt(object.cardTransactionStatus);
        // The flag travels as a byte, 1 for true and 0 for false; on reading, only 1 gives true.
        dest.writeByte((byte) (object.success ? 1 : 0));
    }

    public static void readFromParcel(TransactionVO object, Parcel in) {
        object.id = in.readInt();
        object.cardId = in.readInt();
        object.value = in.readDouble();
        object.transactionType = in.readInt();
        object.cardTransactionStatus = in.readInt();
        object.success = in.readByte() == 1;
    }


}
