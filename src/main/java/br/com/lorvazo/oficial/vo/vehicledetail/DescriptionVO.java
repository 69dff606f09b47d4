/*
 * Carries the descriptive data of one vehicle as plain fields with getters and setters: model,
 * version, type, engine, years, colour, mileage, feature ids, pictures and insurer. It implements
 * Serializable, so VehicleDetailVO's parcel helper writes it whole with Parcel.writeSerializable
 * and reads it back with readSerializable. That means every field, including the nested VOs and
 * the PictureVO list, travels through Java serialization. No accessor checks or copies its
 * argument: each setter replaces the field and each getter returns it as stored.
 */
package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;
import java.util.ArrayList;

public class DescriptionVO implements Serializable{

    /**
     * The numeric id and the VehicleModelVO below are stored separately, and setting one leaves
     * the other unchanged, so the two can disagree unless both are set.
     */
    protected long vehicleModelId;
    protected VehicleModelVO vehicleModel;
    protected long vehicleModelVersionId;
    protected VehicleModelVersionVO vehicleModelVersion;
    protected long vehicleTypeId;
    protected VehicleTypeVO vehicleType;
    /**
     * Unlike the other ids, the subtype id is a String, paired with its own String name rather
     * than a VO.
     */
    protected String vehicleSubTypeId;
    protected String vehicleSubType;
    protected long fuelType;
    protected long yearModel;
    protected long yearMake;
    protected long motorCC;
    protected long motorHP;
    protected int doorNumber;
    protected String color;
    protected String renavamOwnerName;
    /**
     * Stored as a primitive, so a description whose setter was never called reads false.
     */
    protected boolean male;
    protected long vehicleMileage;
    /**
     * Null until setFeatures is called.
     */
    protected int[] features;
    /**
     * Starts as an empty list, so getPictures returns a non-null list unless setPictures was given
     * null.
     */
    protected ArrayList<PictureVO> pictures = new ArrayList<>();
	/**
	 * Separate from VehicleDetailVO's own insurer field; nothing here keeps the two in step.
	 */
	protected String insurer;

    public long getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(long vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public VehicleModelVO getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(VehicleModelVO vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public long getVehicleModelVersionId() {
        return vehicleModelVersionId;
    }

    public void setVehicleModelVersionId(long vehicleModelVersionId) {
        this.vehicleModelVersionId = vehicleModelVersionId;
    }

    public VehicleModelVersionVO getVehicleModelVersion() {
        return vehicleModelVersion;
    }

    public void setVehicleModelVersion(VehicleModelVersionVO vehicleModelVersion) {
        this.vehicleModelVersion = vehicleModelVersion;
    }

    public long getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(long vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public VehicleTypeVO getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(VehicleTypeVO vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleSubTypeId() {
        return vehicleSubTypeId;
    }

    public void setVehicleSubTypeId(String vehicleSubTypeId) {
        this.vehicleSubTypeId = vehicleSubTypeId;
    }

    public String getVehicleSubType() {
        return vehicleSubType;
    }

    public void setVehicleSubType(String vehicleSubType) {
        this.vehicleSubType = vehicleSubType;
    }

    public long getFuelType() {
        return fuelType;
    }

    public void setFuelType(long fuelType) {
        this.fuelType = fuelType;
    }

    public long getYearModel() {
        return yearModel;
    }

    public void setYearModel(long yearModel) {
        this.yearModel = yearModel;
    }

    public long getYearMake() {
        return yearMake;
    }

    public void setYearMake(long yearMake) {
        this.yearMake = yearMake;
    }

    public long getMotorCC() {
        return motorCC;
    }

    public void setMotorCC(long motorCC) {
        this.motorCC = motorCC;
    }

    public long getMotorHP() {
        return motorHP;
    }

    public void setMotorHP(long motorHP) {
        this.motorHP = motorHP;
    }

    public int getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(int doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRenavamOwnerName() {
        return renavamOwnerName;
    }

    public void setRenavamOwnerName(String renavamOwnerName) {
        this.renavamOwnerName = renavamOwnerName;
    }

    public boolean isMale() {
        return male;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public long getVehicleMileage() {
        return vehicleMileage;
    }

    public void setVehicleMileage(long vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
    }

    public int[] getFeatures() {
        return features;
    }

    public void setFeatures(int[] features) {
        this.features = features;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this
     * description's pictures directly.
     */
    public ArrayList<PictureVO> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<PictureVO> pictures) {
        this.pictures = pictures;
    }

	public String getInsurer() {
		return insurer;
	}

	public void setInsurer(String insurer) {
		this.insurer = insurer;
	}
}
