/*
 * Parcelable driver record holding an id, a cpf, a nested register Cnh and a verification flag.
 * Parcel work goes through DriverReturnParcelablePlease, which uses the protected fields from the
 * same package, and convert turns the record into a DriverProfile, converting the nested Cnh along
 * the way.
 */
package br.com.lorvazo.oficial.old.pojo.register;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.lorvazo.oficial.old.pojo.profile.DriverProfile;

public class DriverReturn implements Parcelable {

    /**
     * Found by name by Android when unparceling; it makes an empty instance and fills it through
     * DriverReturnParcelablePlease in write order.
     */
    public static final Parcelable.Creator<DriverReturn> CREATOR = new Parcelable.Creator<DriverReturn>() {
        @Override
        public DriverReturn createFromParcel(Parcel source) {
            DriverReturn target = new DriverReturn();
            DriverReturnParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public DriverReturn[] newArray(int size) {
            return new DriverReturn[size];
        }
    };

    //region Pojo - Attributes
    protected int id;
    protected String cpf;
    /**
     * Nested Parcelable, written and read as a whole object inside this one's parcel.
     */
    protected Cnh cnh;
    protected boolean cnhVerified;
    //endregion

    //region Pojo - Getters/Setters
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

    public Cnh getCnh() {
        return cnh;
    }

    public void setCnh(Cnh cnh) {
        this.cnh = cnh;
    }

    public boolean isCnhVerified() {
        return cnhVerified;
    }

    public void setCnhVerified(boolean cnhVerified) {
        this.cnhVerified = cnhVerified;
    }
    //endregion

    //region Pojo - Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DriverReturnParcelablePlease.writeToParcel(this, dest, flags);
    }
    //endregion

    //region Pojo - Convert
    public DriverProfile convert() {
        // Requires cnh to be non-null: cnh.convert() is called unconditionally, so a null cnh
        // throws NullPointerException before the profile is returned.
        DriverProfile driver = new DriverProfile();
        driver.setCnh(cnh.convert());
        driver.setCnhVerified(cnhVerified);
        driver.setCpf(cpf);
        driver.setId(id);
        return driver;
    }
    //endregion
}
