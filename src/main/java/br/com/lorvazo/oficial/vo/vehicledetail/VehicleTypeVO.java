/*
 * Carries a vehicle type's id, name and description, and can travel both as Java Serializable and
 * as an Android Parcelable. Writing to and reading from a Parcel are both handed to
 * VehicleTypeVOParcelablePlease, so the field order is kept in that one helper. CREATOR rebuilds
 * an instance by making an empty one and letting the helper fill it.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A vehicle type. Parcelled by VehicleTypeVOParcelablePlease.
 */
public class VehicleTypeVO implements Serializable, Parcelable {

    protected long id;
    protected String name;
    protected String description;

    public VehicleTypeVO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        VehicleTypeVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Parcelable requires this static field to unparcel the type; the new target holds id 0 and
     * null strings until the helper reads into it.
     */
    public static final Creator<VehicleTypeVO> CREATOR = new Creator<VehicleTypeVO>() {
        public VehicleTypeVO createFromParcel(Parcel source) {
            VehicleTypeVO target = new VehicleTypeVO();
            VehicleTypeVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public VehicleTypeVO[] newArray(int size) {
            return new VehicleTypeVO[size];
        }
    };

}
