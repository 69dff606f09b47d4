/*
 * Carries the vehicle search request as mutable fields with a no-argument constructor and
 * getter/setter pairs. Callers fill it before each request and change page to move through result
 * pages. Nothing is checked, so every number starts at 0 and hasFeatures at null until set.
 */
package br.com.lorvazo.oficial.vo;

import java.io.Serializable;

/**
 * Body of the vehicle search: centre and radius, page, price filter and the feature ids a car must have.
 */
public class SearchVehicleParamVO implements Serializable {

    protected double lat;
    /**
     * Longitude is named lon here, while CityVO uses lng, so copying a city in means
     * setLon(city.getLng()).
     */
    protected double lon;
    protected double radius;
    protected int page;
    protected int limit;
    /**
     * The setter stores the array reference itself, so changing the caller's array later changes
     * this request too.
     */
    protected int[] hasFeatures;
    /**
     * priceMin and priceMax are ints with no order check; priceType is a bare int code.
     */
    protected int priceMin;
    protected int priceMax;
    protected int priceType;

    public SearchVehicleParamVO() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int[] getHasFeatures() {
        return hasFeatures;
    }

    public void setHasFeatures(int[] hasFeatures) {
        this.hasFeatures = hasFeatures;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public int getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(int priceMax) {
        this.priceMax = priceMax;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

}
