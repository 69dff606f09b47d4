package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * A version of a car model, with the full name it has in the RENAVAM register.
 */
public class VehicleModelVersionVO implements Serializable {

    protected String renavamFullName;

    public VehicleModelVersionVO() {
    }

    public String getRenavamFullName() {
        return renavamFullName;
    }

    public void setRenavamFullName(String renavamFullName) {
        this.renavamFullName = renavamFullName;
    }

}
