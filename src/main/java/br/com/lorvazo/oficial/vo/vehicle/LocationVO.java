/*
 * Holds a coordinate pair with its precision and the locality and neighborhood names. VehicleVO in
 * this package uses this type, while the vehicledetail package has its own LocationVO with a
 * nested address instead.
 */
package br.com.lorvazo.oficial.vo.vehicle;

import java.io.Serializable;

/**
 * A position (the device's, or a search result's) with its precision and the place names around it.
 */
public class LocationVO implements Serializable {

    protected double latitude;
    protected double longitude;
    /**
     * Precision is stored as given; this class sets no unit for it, and an unset value reads as 0.
     */
    protected double precision;
    protected String locality;
    protected String neighborhood;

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

    public double getPrecision() {
        return precision;
    }

    public void setPrecision(double precision) {
        this.precision = precision;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

}
