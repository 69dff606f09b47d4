/*
 * Holds a latitude and longitude with a nested AddressVO; AnnouncementVO uses it for a car's
 * pickup point, and unlike the vehicle package's LocationVO it has no precision or place-name
 * fields.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * A map position with the address found there.
 */
public class LocationVO implements Serializable {

    protected double latitude;
    protected double longitude;
    protected AddressVO address;

    public LocationVO() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public AddressVO getAddress() {
        return address;
    }

    public void setAddress(AddressVO address) {
        this.address = address;
    }

}
