/*
 * Carries a summary of one listed vehicle as a plain Serializable bean: its identity, location,
 * owner's public profile, pictures, usage rules, rates and recent reviews. Each property is a
 * protected field with a getter and setter that read or assign it directly, with no validation,
 * copying or derived values, so whatever a caller stores is exactly what any later reader gets.
 * Primitive fields start at zero or false and reference fields at null until set, and the class
 * needs no particular order of calls.
 */
package br.com.lorvazo.oficial.vo.vehicledetail.shortdetail;

import br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LastReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class implements Serializable, Java serialization writes every field, including the
 * pictures, lastReviews and announcement objects, so those types must be serializable too for it
 * to succeed.
 */
public class VehicleDetailShortVO implements Serializable {

    /**
     * Vehicle identity and status fields; the text fields stay null until a setter is called,
     * while active starts as false and ownerId and yearModel as 0.
     */
    protected boolean active;
    protected int ownerId;
    protected String manufacturer;
    protected String model;
    protected String modeVersion;
    /**
     * Kept as a String, so any leading zeros in the value survive exactly as given.
     */
    protected String renavam;
    protected String insurer;
    protected int yearModel;

    /**
     * Coordinates default to 0.0 when never set, which a reader cannot tell apart from a real
     * position at 0,0.
     */
    protected double latitude;
    protected double longitude;
    protected String announcementNeighborhood;
    protected String announcementLocality;
    protected String announcementRoute;


    /**
     * The registration date is kept as a String exactly as supplied; nothing here parses it or
     * checks its format.
     */
    protected String ownerDateRegistered;
    protected String ownerFirstName;
    protected boolean ownerIsMale;
    protected String ownerFacebookId;
    protected String ownerProfilePictureUrl;
    protected int ownerMinutesToAnswer;
    protected boolean ownerEmailConfirmed;
    protected int ownerProfilePercentage;
    protected boolean ownerCNHVerified;
    protected boolean ownerPhoneNumberVerified;
    /**
     * Rating held as a float; setStars accepts any value, so callers must keep it within whatever
     * scale they display.
     */
    protected float stars;


    /**
     * Picture list; the object keeps whatever list reference it is given, so the list may be null
     * or shared with the caller.
     */
    protected ArrayList<PictureVO> pictures;
    protected boolean photosByLorvazo;
    /**
     * reviewCount and rentalCount are stored counts, independent of the length of lastReviews, so
     * they can differ from it.
     */
    protected int reviewCount;
    protected int rentalCount;


    protected boolean allowSmoking;
    protected boolean allowPets;
    protected boolean allowTravel;
    protected boolean locationVerified;
    protected String description;
    protected String instructions;
    /**
     * Feature codes as a raw int array; their meaning isn't given here and no element is checked.
     */
    protected int[] features;


    /**
     * Rates and fees are doubles stored as given, with no rounding or sign check.
     */
    protected int id;
    protected double hourlyRate;
    protected double dailyRate;
    protected double weeklyRate;
    protected double washingFee;


    /**
     * Recent reviews and the announcement are held by reference, so changes made to these objects
     * elsewhere show through the getters.
     */
    protected ArrayList<LastReviewVO> lastReviews;
    protected AnnouncementVO announcement;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModeVersion() {
        return modeVersion;
    }

    public void setModeVersion(String modeVersion) {
        this.modeVersion = modeVersion;
    }

    public String getOwnerDateRegistered() {
        return ownerDateRegistered;
    }

    public void setOwnerDateRegistered(String ownerDateRegistered) {
        this.ownerDateRegistered = ownerDateRegistered;
    }

    public String getOwnerFirstName() {
        return ownerFirstName;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        this.ownerFirstName = ownerFirstName;
    }

    public boolean isOwnerIsMale() {
        return ownerIsMale;
    }

    public void setOwnerIsMale(boolean ownerIsMale) {
        this.ownerIsMale = ownerIsMale;
    }

    public String getOwnerFacebookId() {
        return ownerFacebookId;
    }

    public void setOwnerFacebookId(String ownerFacebookId) {
        this.ownerFacebookId = ownerFacebookId;
    }

    public String getOwnerProfilePictureUrl() {
        return ownerProfilePictureUrl;
    }

    public void setOwnerProfilePictureUrl(String ownerProfilePictureUrl) {
        this.ownerProfilePictureUrl = ownerProfilePictureUrl;
    }

    public int getOwnerMinutesToAnswer() {
        return ownerMinutesToAnswer;
    }

    public void setOwnerMinutesToAnswer(int ownerMinutesToAnswer) {
        this.ownerMinutesToAnswer = ownerMinutesToAnswer;
    }

    public boolean isOwnerEmailConfirmed() {
        return ownerEmailConfirmed;
    }

    public void setOwnerEmailConfirmed(boolean ownerEmailConfirmed) {
        this.ownerEmailConfirmed = ownerEmailConfirmed;
    }

    public boolean isOwnerCNHVerified() {
        return ownerCNHVerified;
    }

    public void setOwnerCNHVerified(boolean ownerCNHVerified) {
        this.ownerCNHVerified = ownerCNHVerified;
    }

    public int getOwnerProfilePercentage() {
        return ownerProfilePercentage;
    }

    public void setOwnerProfilePercentage(int ownerProfilePercentage) {
        this.ownerProfilePercentage = ownerProfilePercentage;
    }

    public boolean isOwnerPhoneNumberVerified() {
        return ownerPhoneNumberVerified;
    }

    public void setOwnerPhoneNumberVerified(boolean ownerPhoneNumberVerified) {
        this.ownerPhoneNumberVerified = ownerPhoneNumberVerified;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object's pictures.
     */
    public ArrayList<PictureVO> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<PictureVO> pictures) {
        this.pictures = pictures;
    }

    /**
     * Returns the internal array, so writing an element through the returned reference alters this
     * object's features.
     */
    public int[] getFeatures() {
        return features;
    }

    /**
     * Keeps the caller's array without copying, so the caller and this object share the same
     * elements afterwards.
     */
    public void setFeatures(int[] features) {
        this.features = features;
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

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isAllowTravel() {
        return allowTravel;
    }

    public void setAllowTravel(boolean allowTravel) {
        this.allowTravel = allowTravel;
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

    public float getStars() {
        return stars;
    }

    /**
     * No range clamp: a value such as 7.5 or -1 is stored unchanged.
     */
    public void setStars(float stars) {
        this.stars = stars;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(int rentalCount) {
        this.rentalCount = rentalCount;
    }

    public boolean isPhotosByLorvazo() {
        return photosByLorvazo;
    }

    public void setPhotosByLorvazo(boolean photosByLorvazo) {
        this.photosByLorvazo = photosByLorvazo;
    }

    public boolean isLocationVerified() {
        return locationVerified;
    }

    public void setLocationVerified(boolean locationVerified) {
        this.locationVerified = locationVerified;
    }


    /**
     * Year stored as a plain int; 0 means it was never set, and no range check applies.
     */
    public int getYearModel() {
        return yearModel;
    }

    public void setYearModel(int yearModel) {
        this.yearModel = yearModel;
    }

    public String getAnnouncementLocality() {
        return announcementLocality;
    }

    public void setAnnouncementLocality(String announcementLocality) {
        this.announcementLocality = announcementLocality;
    }


    public String getAnnouncementNeighborhood() {
        return announcementNeighborhood;
    }

    public void setAnnouncementNeighborhood(String announcementNeighborhood) {
        this.announcementNeighborhood = announcementNeighborhood;
    }


    public String getAnnouncementRoute() {
        return announcementRoute;
    }

    public void setAnnouncementRoute(String announcementRoute) {
        this.announcementRoute = announcementRoute;
    }

    public ArrayList<LastReviewVO> getLastReviews() {
        return lastReviews;
    }

    /**
     * Replaces the list reference outright; passing null makes getLastReviews return null.
     */
    public void setLastReviews(ArrayList<LastReviewVO> lastReviews) {
        this.lastReviews = lastReviews;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public String getInsurer() {
        return insurer;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    public AnnouncementVO getAnnouncement() {
        return announcement;
    }

    /**
     * Assigns the announcement object by reference without copying it.
     */
    public void setAnnouncement(AnnouncementVO announcement) {
        this.announcement = announcement;
    }

}
