/*
 * Carries one rental status entry, an int state code and a timestamp kept as text, and passes it
 * between Android components as a Parcelable. Writing and reading both go through
 * StatusVOParcelablePlease, which fixes the field order.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusVO implements Parcelable{

    protected int rentalState;
    protected String timeStamp;

    public StatusVO(){

    }

    public int getRentalState() {
        return rentalState;
    }

    public void setRentalState(int rentalState) {
        this.rentalState = rentalState;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        StatusVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds an instance by calling the empty constructor and then filling its fields from the
     * parcel, so that constructor must remain.
     */
    public static final Creator<StatusVO> CREATOR = new Creator<StatusVO>() {
        public StatusVO createFromParcel(Parcel source) {
            StatusVO target = new StatusVO();
            StatusVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public StatusVO[] newArray(int size) {
            return new StatusVO[size];
        }
    };
}
