/*
 * A Parcelable driver profile made of an int id, a cpf string, a nested CnhDashboardVO and a
 * boolean flag. Parcel work is handed to DriverProfileDashboardVOParcelablePlease, which uses the
 * protected fields directly. CREATOR creates an empty instance and then fills it through that
 * helper. The nested CnhDashboardVO travels as its own Parcelable.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverProfileDashboardVO implements Parcelable {
    protected int id;
    protected String cpf;
    protected CnhDashboardVO cnh;
    /**
     * Defaults to false until it is set or read from a parcel.
     */
    protected boolean cnhVerified;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public CnhDashboardVO getCnh() {
        return cnh;
    }

    public void setCnh(CnhDashboardVO cnh) {
        this.cnh = cnh;
    }

    public boolean isCnhVerified() {
        return cnhVerified;
    }

    public void setCnhVerified(boolean cnhVerified) {
        this.cnhVerified = cnhVerified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Relies on the implicit no-arg constructor to create the empty target that is then read into.
     */
    public static final Creator<DriverProfileDashboardVO> CREATOR = new Creator<DriverProfileDashboardVO>() {
        public DriverProfileDashboardVO createFromParcel(Parcel source) {
            DriverProfileDashboardVO target = new DriverProfileDashboardVO();
            DriverProfileDashboardVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public DriverProfileDashboardVO[] newArray(int size) {
            return new DriverProfileDashboardVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is defined by the helper and must match its readFromParcel.
        DriverProfileDashboardVOParcelablePlease.writeToParcel(this, dest, flags);
    }
}
