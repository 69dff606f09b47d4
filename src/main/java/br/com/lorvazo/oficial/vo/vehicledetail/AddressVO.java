/*
 * Holds a postal address as separate parts (zip code, street, number, complement, neighborhood,
 * locality, two administrative areas, country) plus a preformatted string. The parts and
 * formattedAddress are stored separately, so changing a part does not update formattedAddress, and
 * getCity and getState add no state of their own.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * A postal address. City and state are the locality and the first administrative area.
 */
public class AddressVO implements Serializable {

    protected String zipCode;
    protected String route;
    /**
     * The street number is a string, so values such as "12A" fit.
     */
    protected String streetNumber;
    protected String complement;
    protected String neighborhood;
    protected String locality;
    protected String administrativeArea1;
    protected String administrativeArea2;
    protected String country;
    protected String formattedAddress;

    public AddressVO() {
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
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

    public String getAdministrativeArea1() {
        return administrativeArea1;
    }

    public void setAdministrativeArea1(String administrativeArea1) {
        this.administrativeArea1 = administrativeArea1;
    }

    public String getAdministrativeArea2() {
        return administrativeArea2;
    }

    public void setAdministrativeArea2(String administrativeArea2) {
        this.administrativeArea2 = administrativeArea2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    /**
     * Returns the same field as getLocality; there is no setCity, so setLocality("Campinas") is
     * what makes getCity return "Campinas".
     */
    public String getCity() {
        return locality;
    }

    /**
     * There is no setState; setAdministrativeArea1 sets what this returns, and administrativeArea2
     * is never read here.
     */
    public String getState() {
        return administrativeArea1;
    }

}
