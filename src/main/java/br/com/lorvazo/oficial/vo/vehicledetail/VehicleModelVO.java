/*
 * Holds a car model's name and its manufacturer as two strings, stored and returned through plain
 * accessors without checks.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * A car model and its manufacturer.
 */
public class VehicleModelVO implements Serializable {

    /**
     * The manufacturer is a plain string and is not linked to any other object.
     */
    protected String manufacturer;
    protected String name;

    public VehicleModelVO() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
