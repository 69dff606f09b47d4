/*
 * Holds an identity document's number and issuing body and can be passed either serialized or as a
 * Parcelable; OwnDocumentsVO uses it for the passport. Parcel writing and reading share one
 * helper, and CREATOR builds an empty object for the helper to fill.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An identity document: its number and issuing body. Parcelled by IdentityVOParcelablePlease.
 */
public class IdentityVO implements Serializable, Parcelable {

    /**
     * The number is a string, so leading zeros and letters are kept.
     */
    protected String number;
    protected String issuingBody;

    public IdentityVO() {
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIssuingBody() {
        return issuingBody;
    }

    public void setIssuingBody(String issuingBody) {
        this.issuingBody = issuingBody;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IdentityVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<IdentityVO> CREATOR = new Creator<IdentityVO>() {
        public IdentityVO createFromParcel(Parcel source) {
            IdentityVO target = new IdentityVO();
            IdentityVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public IdentityVO[] newArray(int size) {
            return new IdentityVO[size];
        }
    };

}
