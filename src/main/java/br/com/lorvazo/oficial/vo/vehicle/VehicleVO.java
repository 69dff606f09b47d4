/*
 * Holds one car of a search list as a flat mutable bean: make, model and year, a picture, three
 * rates, a location, and the owner's name, gender flag, Facebook id and picture URL. Nothing here
 * computes or checks any value, and only lastItem carries the extra meaning described at its
 * declaration.
 */
package br.com.lorvazo.oficial.vo.vehicle;

import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

import java.io.Serializable;

/**
 * A car of the search result list, with its owner, rates and location.
 */
public class VehicleVO implements Serializable {

    /**
     * A primitive int, so an object that was never given an id reads 0.
     */
    protected int id;
    protected String vehicleMake;
    protected String vehicleModel;
    protected int vehicleYearModel;
    /**
     * This is the vehicledetail PictureVO (id and URL), imported explicitly, not the
     * profileregister_new subclass that adds a type tag.
     */
    protected PictureVO vehiclePicture;
    /**
     * The three rates are independent doubles, and none is derived from another, so an hourly rate
     * of 10.0 implies nothing about the daily rate.
     */
    protected double hourlyRate;
    protected double dailyRate;
    protected double weeklyRate;
    /**
     * Resolves to vehicle.LocationVO in this package, the one with precision and place names, not
     * the vehicledetail one with an address.
     */
    protected LocationVO location;
    protected String ownerName;
    /**
     * A primitive boolean, so a value that was never set reads as false.
     */
    protected boolean ownerMale;
    protected String facebookId;
    protected String profilePictureUrl;

    public VehicleVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public int getVehicleYearModel() {
        return vehicleYearModel;
    }

    public void setVehicleYearModel(int vehicleYearModel) {
        this.vehicleYearModel = vehicleYearModel;
    }

    public PictureVO getVehiclePicture() {
        return vehiclePicture;
    }

    public void setVehiclePicture(PictureVO vehiclePicture) {
        this.vehiclePicture = vehiclePicture;
    }

    public double getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(double hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public double getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(double dailyRate) {
        this.dailyRate = dailyRate;
    }

    public double getWeeklyRate() {
        return weeklyRate;
    }

    public void setWeeklyRate(double weeklyRate) {
        this.weeklyRate = weeklyRate;
    }

    public LocationVO getLocation() {
        return location;
    }

    public void setLocation(LocationVO location) {
        this.location = location;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public boolean isOwnerMale() {
        return ownerMale;
    }

    public void setOwnerMale(boolean ownerMale) {
        this.ownerMale = ownerMale;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    /**
     * Marks the last car of the list, after which the list shows its back-to-top button; set by the
     * app, not sent by the API.
     */
    protected boolean lastItem;

    public boolean isLastItem() {
        return lastItem;
    }

    /**
     * The setter is named setIsLastItem while the getter is isLastItem, so callers must use this
     * exact name.
     */
    public void setIsLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

}
