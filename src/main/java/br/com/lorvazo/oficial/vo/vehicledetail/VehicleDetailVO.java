/*
 * Holds the full detail of one vehicle listing: owner, description, announcement, review, fuel
 * figures, registration data and feature ids. It implements Parcelable so it can be written to and
 * restored from a Parcel. Both directions are handed to VehicleDetailVOParcelablePlease.
 * writeToParcel forwards to that class's writer, and CREATOR builds an empty instance for its
 * reader to fill. The fields are protected so that helper, in the same package, reads and assigns
 * them directly without the accessors.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleDetailVO implements Parcelable {
  /**
   * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
   * renaming it or making it non-static stops unparceling.
   */
  public static final Parcelable.Creator<VehicleDetailVO> CREATOR = new Parcelable.Creator<VehicleDetailVO>() {
    @Override
    public VehicleDetailVO createFromParcel(Parcel source) {
      // Starts from the no-argument constructor, so a field that the helper does not read comes
      // back as 0, false or null.
      final VehicleDetailVO vo = new VehicleDetailVO();
      VehicleDetailVOParcelablePlease.readFromParcel(vo, source);
      return vo;
    }

    @Override
    public VehicleDetailVO[] newArray(int size) {
      // Used when Android needs a typed array of this class; the slots are left null.
      return new VehicleDetailVO[size];
    }
  };
  protected long id;
  protected OwnerVO owner;
  /**
   * Written as a Serializable, so the whole DescriptionVO, pictures included, is copied into the
   * parcel.
   */
  protected DescriptionVO description;
  protected AnnouncementVO announcement;
  protected String vehicleStatus;
  protected ReviewVO review;
  protected boolean active;
  protected double fuelConsumption;
  protected double fuelConsumptionFlexFuel;
  protected double fuelCostPerKm;
  protected double fuelUnitPrice;
  protected String renavam;
  protected String renavamOwnerCpf;
  protected String licensePlate;
  protected int rentalCount;
  protected long registerStatus;
  protected String dateRegistered;
  protected String insurer;
  /**
   * Null and empty stay distinct when parceled: null is written as the count -1 and restored as
   * null, while an empty array comes back empty.
   */
  protected int[] featureIds;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public OwnerVO getOwner() {
    return owner;
  }

  public void setOwner(OwnerVO owner) {
    this.owner = owner;
  }

  public DescriptionVO getDescription() {
    return description;
  }

  public void setDescription(DescriptionVO description) {
    this.description = description;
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

  public String getRenavamOwnerCpf() {
    return renavamOwnerCpf;
  }

  public void setRenavamOwnerCpf(String renavamOwnerCpf) {
    this.renavamOwnerCpf = renavamOwnerCpf;
  }

  public String getInsurer() {
    return insurer;
  }

  public void setInsurer(String insurer) {
    this.insurer = insurer;
  }

  /**
   * Returns the stored array itself, so element changes by the caller show up here and in the next
   * parcel written from this object.
   */
  public int[] getFeatureIds() {
    return featureIds;
  }

  public void setFeatureIds(int[] featureIds) {
    this.featureIds = featureIds;
  }

  @Override
  public int describeContents() {
    // Returns 0 to report that the parceled data holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Delegating keeps the write order in one place, next to the matching read; flags is passed
    // through unchanged.
    VehicleDetailVOParcelablePlease.writeToParcel(this, dest, flags);
  }
}
