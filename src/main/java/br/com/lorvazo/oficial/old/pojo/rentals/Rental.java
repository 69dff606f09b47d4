/*
 * Holds one rental as plain data, with a getter and setter for each field and no logic, so
 * whatever fills it decides every value. Unset ints stay 0 and unset objects stay null. Callers
 * must check price, status, review, fuelClose, owner and driver before using them.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

import br.com.lorvazo.oficial.old.pojo.messages.Driver;
import br.com.lorvazo.oficial.old.pojo.messages.Owner;

/**
 * A rental as the rental endpoints return it (create, confirm, voucher): its ids, dates, price
 * breakdown, state, reviews, closing fuel data and the two users.
 */
public class Rental {
    /**
     * An int id: a rental that was never filled reads 0 here, not null.
     */
    private int id;
    private int vehicleId;
    /**
     * Start and end dates keep the text they were set with; nothing here parses them or checks
     * that endDate comes after startDate.
     */
    private String startDate;
    private String endDate;
    private Price price;
    private Status status;
    private Review review;
    private FuelClose fuelClose;
    /**
     * Owner and Driver are the old.pojo.messages types; UserDetail extends that same Owner.
     */
    private Owner owner;
    private Driver driver;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Review getReview() {
        return review;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    public FuelClose getFuelClose() {
        return fuelClose;
    }

    public void setFuelClose(FuelClose fuelClose) {
        this.fuelClose = fuelClose;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }
}
