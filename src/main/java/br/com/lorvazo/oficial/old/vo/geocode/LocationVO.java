/*
 * Holds a latitude and longitude pair as @Expose doubles, read by a Gson limited to exposed
 * fields. A missing key leaves 0.0, which looks like a real coordinate.
 */
package br.com.lorvazo.oficial.old.vo.geocode;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A corner of a geocoded area: latitude and longitude.
 */
public class LocationVO implements Serializable {

  @Expose
  private double lat;
  @Expose
  private double lng;

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public double getLng() {
    return lng;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }
}
