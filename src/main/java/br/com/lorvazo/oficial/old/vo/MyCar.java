/*
 * Mutable bean describing one vehicle record: its id, owner, description, announcement, review and
 * fuel figures, plus registration data such as renavam and licensePlate. Every field is private
 * with a plain getter and setter pair, and nothing is computed or validated here, so a value such
 * as fuelCostPerKm is only what a caller sets. Boxed fields start as null while active starts as
 * false.
 */
package br.com.lorvazo.oficial.old.vo;

import br.com.lorvazo.oficial.old.vo.detail.Announcement;
import br.com.lorvazo.oficial.old.vo.detail.Description;
import br.com.lorvazo.oficial.old.vo.detail.Owner;

import java.io.Serializable;

public class MyCar implements Serializable{
	private Integer id;
	private Owner owner;
	private Description description;
	/**
	 * The setters store the Owner, Description and Announcement references they are given.
	 */
	private Announcement announcement; 
	private String vehicleStatus;
	private Review review;
	/**
	 * Two consumption figures are kept side by side, and no relation among fuelConsumption,
	 * fuelConsumptionFlexFuel, fuelUnitPrice and fuelCostPerKm is enforced here.
	 */
	private Double fuelConsumption;
	private Double fuelConsumptionFlexFuel;
	private Double fuelCostPerKm;
	private Double fuelUnitPrice;
	private String renavam;
	private String licensePlate;
	/**
	 * Numeric status code with no meaning defined in this class; null until set.
	 */
	private Integer registerStatus;
	/**
	 * Kept as text, so its format is whatever the producer writes, and no date parsing happens
	 * here.
	 */
	private String dateRegistered;
	/**
	 * Primitive, so a car whose flag was never set reads as inactive rather than null.
	 */
	private boolean active;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Owner getOwner() {
		return owner;
	}
	public void setOwner(Owner owner) {
		this.owner = owner;
	}
	public Description getDescription() {
		return description;
	}
	public void setDescription(Description description) {
		this.description = description;
	}
	public Announcement getAnnouncement() {
		return announcement;
	}
	public void setAnnouncement(Announcement announcement) {
		this.announcement = announcement;
	}
	public String getVehicleStatus() {
		return vehicleStatus;
	}
	public void setVehicleStatus(String vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}
	public Review getReview() {
		return review;
	}
	public void setReview(Review review) {
		this.review = review;
	}
	public Double getFuelConsumption() {
		return fuelConsumption;
	}
	public void setFuelConsumption(Double fuelConsumption) {
		this.fuelConsumption = fuelConsumption;
	}
	public Double getFuelConsumptionFlexFuel() {
		return fuelConsumptionFlexFuel;
	}
	public void setFuelConsumptionFlexFuel(Double fuelConsumptionFlexFuel) {
		this.fuelConsumptionFlexFuel = fuelConsumptionFlexFuel;
	}
	public Double getFuelCostPerKm() {
		return fuelCostPerKm;
	}
	public void setFuelCostPerKm(Double fuelCostPerKm) {
		this.fuelCostPerKm = fuelCostPerKm;
	}
	public Double getFuelUnitPrice() {
		return fuelUnitPrice;
	}
	public void setFuelUnitPrice(Double fuelUnitPrice) {
		this.fuelUnitPrice = fuelUnitPrice;
	}
	public String getRenavam() {
		return renavam;
	}
	public void setRenavam(String renavam) {
		this.renavam = renavam;
	}
	public String getLicensePlate() {
		return licensePlate;
	}
	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}
	public Integer getRegisterStatus() {
		return registerStatus;
	}
	public void setRegisterStatus(Integer registerStatus) {
		this.registerStatus = registerStatus;
	}
	public String getDateRegistered() {
		return dateRegistered;
	}
	public void setDateRegistered(String dateRegistered) {
		this.dateRegistered = dateRegistered;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}

}
