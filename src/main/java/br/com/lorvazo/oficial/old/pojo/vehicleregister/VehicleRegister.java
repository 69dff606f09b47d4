/*
 * Holds a registered vehicle's data: id, owner, a DescriptionVO, an Announcement, status strings
 * and codes, a Review, an active flag, fuel figures, registration identifiers and the registration
 * date. Every field is private with a plain getter and setter that stores the value as given, with
 * no validation or derived values. Boxed types let each field read null until set, so callers must
 * handle null rather than zero or false.
 */
package br.com.lorvazo.oficial.old.pojo.vehicleregister;

import br.com.lorvazo.oficial.vo.vehicledetail.DescriptionVO;

public class VehicleRegister {
    private Integer id;
    private String owner;
    private DescriptionVO description;
    /**
     * Announcement and Review resolve to types in this same package, since neither is imported,
     * not to the rentals classes.
     */
    private Announcement announcement;
    private String vehicleStatus;
    private Review review;
    /**
     * Boxed Boolean, so getActive can return null, and unboxing it straight into a boolean would
     * throw NullPointerException.
     */
    private Boolean active;
    /**
     * These four fuel values are stored independently; nothing here computes fuelCostPerKm from
     * consumption and unit price, so changing one leaves the others stale unless they are set too.
     */
    private Double fuelConsumption;
    private Double fuelConsumptionFlexFuel;
    private Double fuelCostPerKm;
    private Double fuelUnitPrice;
    private String renavam;
    private String licensePlate;
    /**
     * Integer code with no values defined in this class; vehicleStatus, by contrast, is a free
     * string.
     */
    private Integer registerStatus;
    /**
     * Kept as an unparsed String; no date format is enforced here.
     */
    private String dateRegistered;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public DescriptionVO getDescription() {
        return description;
    }

    public void setDescription(DescriptionVO description) {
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

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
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

}
