/*
 * Serializable value object holding two LocationVO corners, northEast and southWest, read and
 * written through plain accessors. Nothing checks that the two corners agree with each other.
 */
package br.com.lorvazo.oficial.old.vo.geocode;

import java.io.Serializable;

public class Area implements Serializable {

  private LocationVO northEast;
  private LocationVO southWest;

  public LocationVO getSouthWest() {
    return southWest;
  }

  public void setSouthWest(LocationVO southWest) {
    this.southWest = southWest;
  }

  public LocationVO getNorthEast() {
    return northEast;
  }

  public void setNorthEast(LocationVO northEast) {
    this.northEast = northEast;
  }
}
