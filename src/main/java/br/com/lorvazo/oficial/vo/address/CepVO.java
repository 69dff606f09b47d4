/*
 * Holds the address found for a CEP as five strings with a no-argument constructor and
 * getter/setter pairs. Nothing validates the CEP format, so the cep field keeps whatever text was
 * set, with or without a dash.
 */
package br.com.lorvazo.oficial.vo.address;

import java.io.Serializable;

/**
 * Address found for a CEP (Brazilian postal code) by the CEP lookup endpoint.
 */
public class CepVO implements Serializable {

    protected String cep;
    /**
     * A field left out of the answer stays null, so display code should check each one before
     * joining them into a single address line.
     */
    protected String streetName;
    protected String neighborhood;
    protected String locality;
    protected String uf;

    public CepVO() {
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

}
