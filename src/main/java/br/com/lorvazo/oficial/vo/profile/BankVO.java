/*
 * Holds a bank's id, code and name and can travel either serialized or as a Parcelable;
 * BankAccountVO nests it. Parcel writing and reading both go through the same helper, and CREATOR
 * builds an empty object before the helper fills it.
 */
package br.com.lorvazo.oficial.vo.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A bank as the profile API names it. Parcelled by BankVOParcelablePlease.
 */
public class BankVO implements Serializable, Parcelable {

    protected int id;
    /**
     * The code is a string, so a code such as "001" keeps its leading zeros.
     */
    protected String code;
    protected String name;

    public BankVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BankVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<BankVO> CREATOR = new Creator<BankVO>() {
        public BankVO createFromParcel(Parcel source) {
            BankVO target = new BankVO();
            BankVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public BankVO[] newArray(int size) {
            return new BankVO[size];
        }
    };

}
