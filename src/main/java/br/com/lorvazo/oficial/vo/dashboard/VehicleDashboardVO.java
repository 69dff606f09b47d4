/*
 * Holds one vehicle as listed on a dashboard: its id, owner summary, announcement, status text,
 * review, active flag, fuel figures, registration identifiers, rental count, and registration
 * status and date. Accessors only store and return values, with no checks or derived fields. The
 * object crosses Android component boundaries as a Parcelable: writeToParcel and CREATOR hand
 * every field to VehicleDashboardVOParcelablePlease, so adding a field means updating both methods
 * there in matching order.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

public class VehicleDashboardVO implements Parcelable {

    /**
     * The id is a long, unlike the int ids in RentalVO, so copying it into an int needs a cast
     * that keeps only the low 32 bits.
     */
    protected long    id;
    protected OwnerDashboardVO owner;
    protected AnnouncementVO announcement;
    protected String vehicleStatus;
    protected ReviewVO review;
    protected boolean active;
    /**
     * The four fuel values are independent stored numbers. fuelCostPerKm is not worked out here
     * from consumption and unit price, so the caller must keep them consistent.
     */
    protected double fuelConsumption;
    protected double fuelConsumptionFlexFuel;
    protected double fuelCostPerKm;
    protected double fuelUnitPrice;
    protected String renavam;
    protected String licensePlate;
    protected int rentalCount;

    /**
     * registerStatus is a long code and dateRegistered is plain text; this class interprets
     * neither.
     */
    protected long registerStatus;
    protected String dateRegistered;

    public VehicleDashboardVO(){

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public OwnerDashboardVO getOwner() {
        return owner;
    }

    public void setOwner(OwnerDashboardVO owner) {
        this.owner = owner;
    }

    public AnnouncementVO getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(AnnouncementVO announcement) {
        this.announcement = announcement;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public ReviewVO getReview() {
        return review;
    }

    public void setReview(ReviewVO review) {
        this.review = review;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public double getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public double getFuelConsumptionFlexFuel() {
        return fuelConsumptionFlexFuel;
    }

    public void setFuelConsumptionFlexFuel(double fuelConsumptionFlexFuel) {
        this.fuelConsumptionFlexFuel = fuelConsumptionFlexFuel;
    }

    public double getFuelCostPerKm() {
        return fuelCostPerKm;
    }

    public void setFuelCostPerKm(double fuelCostPerKm) {
        this.fuelCostPerKm = fuelCostPerKm;
    }

    public double getFuelUnitPrice() {
        return fuelUnitPrice;
    }

    public void setFuelUnitPrice(double fuelUnitPrice) {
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

    public int getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(int rentalCount) {
        this.rentalCount = rentalCount;
    }

    public long getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(long registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getDateRegistered() {
        return dateRegistered;
    }

    public void setDateRegistered(String dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        VehicleDashboardVOParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Builds an empty object with the no-argument constructor and lets the helper overwrite each
     * field, so that constructor must stay.
     */
    public static final Creator<VehicleDashboardVO> CREATOR = new Creator<VehicleDashboardVO>() {
        public VehicleDashboardVO createFromParcel(Parcel source) {
            VehicleDashboardVO target = new VehicleDashboardVO();
            VehicleDashboardVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        // Returns an array of nulls of the requested length, as the Parcelable array contract
        // expects.
        public VehicleDashboardVO[] newArray(int size) {
            return new VehicleDashboardVO[size];
        }
    };
}
