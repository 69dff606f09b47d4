/*
 * Holds one payment transaction and lets it cross Android component boundaries either by Java
 * serialization or as a Parcelable; writeToParcel produces the Parcel form and CREATOR rebuilds
 * it, and both hand the field copying to the same helper class.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A payment transaction of a rental (card charge or refund). Parcelled by TransactionVOParcelablePlease.
 */
public class TransactionVO implements Serializable, Parcelable {

    protected int id;
    protected int cardId;
    protected double value;
    /**
     * Type and card status are raw integer codes, and nothing in this class maps them to names.
     */
    protected int transactionType;
    protected int cardTransactionStatus;
    protected boolean success;

    public TransactionVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getCardTransactionStatus() {
        return cardTransactionStatus;
    }

    public void setCardTransactionStatus(int cardTransactionStatus) {
        this.cardTransactionStatus = cardTransactionStatus;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TransactionVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<TransactionVO> CREATOR = new Creator<TransactionVO>() {
        public TransactionVO createFromParcel(Parcel source) {
            // Starts from an empty object and lets the helper fill its fields; a Parcel must be
            // read in the same order it was written, so adding a field means changing the write
            // and read sides together.
            TransactionVO target = new TransactionVO();
            TransactionVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public TransactionVO[] newArray(int size) {
            return new TransactionVO[size];
        }
    };

}
