/*
 * Holds a car's announcement terms: hourly, daily and weekly rates, a washing fee, a description,
 * three yes/no rules, and the pickup location as a vehicledetail LocationVO with its address.
 * Every field is stored and returned as given, and nothing here checks or derives prices.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * The announcement of a car: rates, washing fee, description, rules and where it is picked up.
 */
public class AnnouncementVO implements Serializable {

    protected double hourlyRate;
    protected double dailyRate;
    protected double weeklyRate;
    /**
     * The washing fee is a separate double and is not added to any rate here.
     */
    protected double washingFee;
    protected String description;
    /**
     * The three rule flags are primitive booleans, so a rule that was never set reads as false.
     */
    protected boolean allowPets;
    protected boolean allowSmoking;
    protected boolean allowTravel;
    /**
     * This is the same-package type, the LocationVO with latitude, longitude and a nested
     * AddressVO, not the vehicle package's one.
     */
    protected LocationVO location;

    public AnnouncementVO() {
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

    public double getWashingFee() {
        return washingFee;
    }

    public void setWashingFee(double washingFee) {
        this.washingFee = washingFee;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isAllowPets() {
        return allowPets;
    }

    public void setAllowPets(boolean allowPets) {
        this.allowPets = allowPets;
    }

    public boolean isAllowSmoking() {
        return allowSmoking;
    }

    public void setAllowSmoking(boolean allowSmoking) {
        this.allowSmoking = allowSmoking;
    }

    public boolean isAllowTravel() {
        return allowTravel;
    }

    public void setAllowTravel(boolean allowTravel) {
        this.allowTravel = allowTravel;
    }

    public LocationVO getLocation() {
        return location;
    }

    public void setLocation(LocationVO location) {
        this.location = location;
    }

}
