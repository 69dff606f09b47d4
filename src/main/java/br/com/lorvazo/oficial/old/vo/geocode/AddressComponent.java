/*
 * Holds one address component as three @Expose fields with getters and setters. A Gson that reads
 * only exposed fields fills them, so the snake_case field names must match the JSON keys.
 */
package br.com.lorvazo.oficial.old.vo.geocode;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One component of a geocoded address (street number, route, locality...), named by its types.
 */
public class AddressComponent implements Serializable {

  @Expose
  private String long_name;
  @Expose
  private String short_name;
  /**
   * Stays null when the JSON has no types key.
   */
  @Expose
  private ArrayList<String> types;

  public String getLong_name() {
    return long_name;
  }

  public void setLong_name(String long_name) {
    this.long_name = long_name;
  }

  public String getShort_name() {
    return short_name;
  }

  public void setShort_name(String short_name) {
    this.short_name = short_name;
  }

  public ArrayList<String> getTypes() {
    return types;
  }

  public void setTypes(ArrayList<String> types) {
    this.types = types;
  }
}
