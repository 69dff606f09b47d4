package br.com.lorvazo.oficial.vo;

import java.io.Serializable;

/**
 * A city offered in the location picker: its name and the coordinates the search is centred on.
 */
public class CityVO implements Serializable {

    protected double lat;
    protected double lng;
    protected String name;

    public CityVO() {
    }

    public CityVO(double lat, double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

}
