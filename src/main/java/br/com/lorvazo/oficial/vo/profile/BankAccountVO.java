/*
 * Holds one bank account: its own id, branch and account number, plus the bank it belongs to, kept
 * both as flat id, code and name fields and as a nested BankVO. It is Serializable and Parcelable;
 * writeToParcel and CREATOR hand all field copying to one helper, so the two directions stay in
 * step.
 */
package br.com.lorvazo.oficial.vo.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A bank account of the owner, where rental payments are sent. Parcelled by
 * BankAccountVOParcelablePlease.
 */
public class BankAccountVO implements Serializable, Parcelable {

    protected int id;
    /**
     * The flat bankId, bankCode and bankName are independent of the nested bank: setBank leaves
     * them unchanged, and their setters leave bank unchanged.
     */
    protected int bankId;
    protected String bankCode;
    protected String bankName;
    protected BankVO bank;
    /**
     * Branch and account number are strings, so leading zeros such as those in "0012" are kept.
     */
    protected String branch;
    protected String accountNumber;

    public BankAccountVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BankVO getBank() {
        return bank;
    }

    public void setBank(BankVO bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BankAccountVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<BankAccountVO> CREATOR = new Creator<BankAccountVO>() {
        public BankAccountVO createFromParcel(Parcel source) {
            // The helper fills the object in place after the no-argument constructor runs, so that
            // constructor must stay.
            BankAccountVO target = new BankAccountVO();
            BankAccountVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public BankAccountVO[] newArray(int size) {
            return new BankAccountVO[size];
        }
    };

}
