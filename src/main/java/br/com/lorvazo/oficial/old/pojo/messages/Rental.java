/*
 * Holds one vehicle rental as the top of a nested object graph: it owns an Owner, a Driver, a
 * Price, a VehicleReview and a Status, plus the vehicle's descriptive fields, ids and review
 * flags. Every field carries Gson's Expose annotation, so an annotation-only Gson reads the whole
 * graph in one pass and writes it back out. Setters store references unchanged, and getters return
 * the same objects, so changing a nested object a caller got back changes this rental too. Java
 * serialization also walks the whole graph, and every nested type shown here implements
 * Serializable.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Rental implements Serializable {

	@Expose
	private String vehicleColor;
	
	/**
	 * Null until it is set or present in the payload; callers reading owner fields must check it
	 * first.
	 */
	@Expose
	private Owner owner;
	
	/**
	 * A primitive year, so it reads 0 when absent, with no range check.
	 */
	@Expose
	private int vehicleYearMake;
	
	/**
	 * Start and end dates are raw strings; nothing here parses them or checks that the end comes
	 * after the start.
	 */
	@Expose
	private String endDate;
	
	@Expose
	private String vehicleRenavam;
	
	/**
	 * Holds the vehicle's star rating and recent reviews, separate from the Review objects nested
	 * in owner and driver.
	 */
	@Expose
	private VehicleReview vehicleReview;
	
	/**
	 * myReviewOk, reviewClosed, myVehicle and vehicleMale are independent flags that all default
	 * to false; no code here links them.
	 */
	@Expose
	private boolean myReviewOk;
	
	/**
	 * Kept alongside the manufacturer name string; the two are not cross-checked.
	 */
	@Expose
	private int manufacturerId;
	
	@Expose
	private boolean vehicleMale;
	
	@Expose
	private boolean myVehicle;
	
	@Expose
	private String manufacturer;
	
	/**
	 * Null until set, like owner; both are full profiles of the same shape.
	 */
	@Expose
	private Driver driver;
	
	/**
	 * Holds the stored price breakdown; this class does no price arithmetic of its own.
	 */
	@Expose
	private Price price;
	
	@Expose
	private String vehiclePicture;
	
	@Expose
	private String vehicleModel;
	
	/**
	 * id identifies the rental and vehicleId the vehicle; both are primitives that read 0 when
	 * missing.
	 */
	@Expose
	private int id;
	
	@Expose
	private int vehicleId;
	
	@Expose
	private boolean reviewClosed;
	
	/**
	 * Stored verbatim with no format check.
	 */
	@Expose
	private String vehicleLicensePlate;
	
	@Expose
	private String startDate;
	
	/**
	 * Holds the rental state code and its time stamp; null until it is set.
	 */
	@Expose
	private Status status;
	

    /**
     * The no-argument constructor lets Gson build the object, so nested objects start as null and
     * primitives as 0 or false.
     */
    public Rental() {
    }


	/**
	 * @param vehicleColor the vehicleColor to set
	 */
	public void setVehicleColor(String vehicleColor) {
		this.vehicleColor = vehicleColor;
	}


	/**
	 * @param owner the owner to set
	 */
	public void setOwner(Owner owner) {
		this.owner = owner;
	}


	/**
	 * @param vehicleYearMake the vehicleYearMake to set
	 */
	public void setVehicleYearMake(int vehicleYearMake) {
		this.vehicleYearMake = vehicleYearMake;
	}


	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}


	/**
	 * @param vehicleRenavam the vehicleRenavam to set
	 */
	public void setVehicleRenavam(String vehicleRenavam) {
		this.vehicleRenavam = vehicleRenavam;
	}


	/**
	 * @param vehicleReview the vehicleReview to set
	 */
	public void setVehicleReview(VehicleReview vehicleReview) {
		this.vehicleReview = vehicleReview;
	}


	/**
	 * @param myReviewOk the myReviewOk to set
	 */
	public void setMyReviewOk(boolean myReviewOk) {
		this.myReviewOk = myReviewOk;
	}


	/**
	 * @param manufacturerId the manufacturerId to set
	 */
	public void setManufacturerId(int manufacturerId) {
		this.manufacturerId = manufacturerId;
	}


	/**
	 * @param vehicleMale the vehicleMale to set
	 */
	public void setVehicleMale(boolean vehicleMale) {
		this.vehicleMale = vehicleMale;
	}


	/**
	 * @param myVehicle the myVehicle to set
	 */
	public void setMyVehicle(boolean myVehicle) {
		this.myVehicle = myVehicle;
	}


	/**
	 * @param manufacturer the manufacturer to set
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}


	/**
	 * @param driver the driver to set
	 */
	public void setDriver(Driver driver) {
		this.driver = driver;
	}


	/**
	 * @param price the price to set
	 */
	public void setPrice(Price price) {
		this.price = price;
	}


	/**
	 * @param vehiclePicture the vehiclePicture to set
	 */
	public void setVehiclePicture(String vehiclePicture) {
		this.vehiclePicture = vehiclePicture;
	}


	/**
	 * @param vehicleModel the vehicleModel to set
	 */
	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}


	/**
	 * @param vehicleId the vehicleId to set
	 */
	public void setVehicleId(int vehicleId) {
		this.vehicleId = vehicleId;
	}


	/**
	 * @param reviewClosed the reviewClosed to set
	 */
	public void setReviewClosed(boolean reviewClosed) {
		this.reviewClosed = reviewClosed;
	}


	/**
	 * @param vehicleLicensePlate the vehicleLicensePlate to set
	 */
	public void setVehicleLicensePlate(String vehicleLicensePlate) {
		this.vehicleLicensePlate = vehicleLicensePlate;
	}


	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}


	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		this.status = status;
	}


	/**
	 * @return the vehicleColor
	 */
	public String getVehicleColor() {
		return vehicleColor;
	}


	/**
	 * @return the owner
	 */
	public Owner getOwner() {
		// Returns the stored object itself, not a copy, so edits through it change this rental.
		return owner;
	}


	/**
	 * @return the vehicleYearMake
	 */
	public int getVehicleYearMake() {
		return vehicleYearMake;
	}


	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}


	/**
	 * @return the vehicleRenavam
	 */
	public String getVehicleRenavam() {
		return vehicleRenavam;
	}


	/**
	 * @return the vehicleReview
	 */
	public VehicleReview getVehicleReview() {
		return vehicleReview;
	}


	/**
	 * @return the myReviewOk
	 */
	public boolean isMyReviewOk() {
		return myReviewOk;
	}


	/**
	 * @return the manufacturerId
	 */
	public int getManufacturerId() {
		return manufacturerId;
	}


	/**
	 * @return the vehicleMale
	 */
	public boolean isVehicleMale() {
		return vehicleMale;
	}


	/**
	 * @return the myVehicle
	 */
	public boolean isMyVehicle() {
		return myVehicle;
	}


	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}


	/**
	 * @return the driver
	 */
	public Driver getDriver() {
		return driver;
	}


	/**
	 * @return the price
	 */
	public Price getPrice() {
		return price;
	}


	/**
	 * @return the vehiclePicture
	 */
	public String getVehiclePicture() {
		return vehiclePicture;
	}


	/**
	 * @return the vehicleModel
	 */
	public String getVehicleModel() {
		return vehicleModel;
	}


	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}


	/**
	 * @return the vehicleId
	 */
	public int getVehicleId() {
		return vehicleId;
	}


	/**
	 * @return the reviewClosed
	 */
	public boolean isReviewClosed() {
		return reviewClosed;
	}


	/**
	 * @return the vehicleLicensePlate
	 */
	public String getVehicleLicensePlate() {
		return vehicleLicensePlate;
	}


	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}


	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}
	

}
