package br.com.lorvazo.oficial.old.vo.geocode;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One geocoding result (read by a Gson that keeps only @Expose fields): its address components (field names as the API writes them) and its
 * formatted address.
 */
public class Geocode implements Serializable {

  @Expose
  private ArrayList<AddressComponent> address_components;
  @Expose
  private String formatted_address;

  public ArrayList<AddressComponent> getAddress_components() {
    return address_components;
  }

  public void setAddress_components(ArrayList<AddressComponent> address_components) {
    this.address_components = address_components;
  }

  public String getFormatted_address() {
    return formatted_address;
  }

  public void setFormatted_address(String formatted_address) {
    this.formatted_address = formatted_address;
  }
}
