package br.com.lorvazo.oficial.old.vo.geocode;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the Google geocoding API: the results found and the request status.
 */
public class GeocodeResponse implements Serializable {

  @Expose
  private List<Geocode> results;
  @Expose
  private String status;

  public List<Geocode> getResults() {
    return results;
  }

  public void setResults(List<Geocode> results) {
    this.results = results;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
