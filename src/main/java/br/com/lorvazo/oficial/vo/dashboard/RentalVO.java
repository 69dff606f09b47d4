/*
 * Holds one rental as a plain serializable bean: the vehicle's identity and picture, the two
 * parties, price, dates, review and permission flags, and the rental's messages and transactions.
 * It does no computation or checking. Every setter stores its argument as given and every getter
 * returns the stored value or reference, so whatever fills the object decides which fields are
 * meaningful. The rental's progress is kept in the int field state, and its expected codes are
 * listed in RentalStateConstant.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

import java.io.Serializable;
import java.util.ArrayList;

public class RentalVO implements Serializable{

    /**
     * Codes for the state field, which do not follow declaration order: PRE_CONFIRMED is 11
     * although it sits between REQUESTED (1) and CONFIRMED (2), and REJECTED, CANCELLED and
     * EXPIRED are 21, 22 and 30. A range test such as state > REQUESTED would therefore also match
     * PRE_CONFIRMED and all three closing codes, so compare against single constants.
     */
    public static class RentalStateConstant implements Serializable{
        public static final int INQUIRED = 0;
        public static final int REQUESTED = 1;
        public static final int PRE_CONFIRMED = 11;
        public static final int CONFIRMED = 2;
        public static final int ON_GOING = 3;
        public static final int FINISHED = 4;
        public static final int REJECTED = 21;
        public static final int CANCELLED = 22;
        public static final int EXPIRED = 30;
    }
    protected int id;
    protected int vehicleId;
    /**
     * Holds one of the RentalStateConstant codes by convention only. An int field defaults to 0,
     * which equals INQUIRED, so an object whose state was never set reads as inquired.
     */
    protected int state;
    protected String vehicleModel;
    protected boolean vehicleMale;
    protected int manufacturerId;
    protected String manufacturer;
    protected PictureVO vehiclePicture;
    protected ReviewVO vehicleReview;
    /**
     * Start and end are kept as text exactly as supplied; nothing here parses them or checks that
     * the end follows the start.
     */
    protected String startDate;
    protected String endDate;
    /**
     * A stored flag; nothing here compares the owner with the current user to compute it.
     */
    protected boolean myVehicle;
    protected String vehicleLicensePlate;
    protected String vehicleRenavam;
    protected int vehicleYearMake;
    protected String vehicleColor;
    protected DriverOwnerVO owner;
    protected DriverOwnerVO driver;
    protected PriceVO price;
    protected boolean reviewClosed;
    protected boolean myReviewOk;
    protected String rentalPeriodLabel;
    /**
     * These three flags are stored, not derived. Changing state through setState leaves hasNews,
     * canBeCancelled and canBeAccepted as they were, so they must be set alongside it.
     */
    protected boolean hasNews;
    protected boolean canBeCancelled;
    protected boolean canBeAccepted;
    /**
     * The two lists and the review, user-close and fuel-close objects stay null until their
     * setters are called.
     */
    protected ArrayList<MessageVO> messages;
    protected ArrayList<TransactionVO> transactions;
    protected RentalReviewVO review;
    protected UserCloseVO userClose;
    protected FuelCloseVO fuelClose;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * rental's messages; the same holds for getTransactions.
     */
    public ArrayList<MessageVO> getMessages (){
        return messages;
    }
    public void setMessages(ArrayList<MessageVO> messages){
        this.messages = messages;
    }

    public ArrayList<TransactionVO> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<TransactionVO> transactions) {
        this.transactions = transactions;
    }

    public RentalReviewVO getReview() {
        return review;
    }

    public void setReview(RentalReviewVO review) {
        this.review = review;
    }

    public UserCloseVO getUserClose() {
        return userClose;
    }

    public void setUserClose(UserCloseVO userClose) {
        this.userClose = userClose;
    }

    public FuelCloseVO getFuelClose() {
        return fuelClose;
    }

    public void setFuelClose(FuelCloseVO fuelClose) {
        this.fuelClose = fuelClose;
    }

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

    public int getState() {
        return state;
    }

    /**
     * Accepts any int, including values outside RentalStateConstant.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public boolean isVehicleMale() {
        return vehicleMale;
    }

    public void setVehicleMale(boolean vehicleMale) {
        this.vehicleMale = vehicleMale;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public PictureVO getVehiclePicture() {
        return vehiclePicture;
    }

    public void setVehiclePicture(PictureVO vehiclePicture) {
        this.vehiclePicture = vehiclePicture;
    }

    public ReviewVO getVehicleReview() {
        return vehicleReview;
    }

    public void setVehicleReview(ReviewVO vehicleReview) {
        this.vehicleReview = vehicleReview;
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

    public boolean isMyVehicle() {
        return myVehicle;
    }

    public void setMyVehicle(boolean myVehicle) {
        this.myVehicle = myVehicle;
    }

    public String getVehicleLicensePlate() {
        return vehicleLicensePlate;
    }

    public void setVehicleLicensePlate(String vehicleLicensePlate) {
        this.vehicleLicensePlate = vehicleLicensePlate;
    }

    public String getVehicleRenavam() {
        return vehicleRenavam;
    }

    public void setVehicleRenavam(String vehicleRenavam) {
        this.vehicleRenavam = vehicleRenavam;
    }

    public int getVehicleYearMake() {
        return vehicleYearMake;
    }

    public void setVehicleYearMake(int vehicleYearMake) {
        this.vehicleYearMake = vehicleYearMake;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public DriverOwnerVO getOwner() {
        return owner;
    }

    public void setOwner(DriverOwnerVO owner) {
        this.owner = owner;
    }

    public DriverOwnerVO getDriver() {
        return driver;
    }

    public void setDriver(DriverOwnerVO driver) {
        this.driver = driver;
    }

    public PriceVO getPrice() {
        return price;
    }

    public void setPrice(PriceVO price) {
        this.price = price;
    }

    public boolean isReviewClosed() {
        return reviewClosed;
    }

    public void setReviewClosed(boolean reviewClosed) {
        this.reviewClosed = reviewClosed;
    }

    public boolean isMyReviewOk() {
        return myReviewOk;
    }

    public void setMyReviewOk(boolean myReviewOk) {
        this.myReviewOk = myReviewOk;
    }

    public String getRentalPeriodLabel() {
        return rentalPeriodLabel;
    }

    public void setRentalPeriodLabel(String rentalPeriodLabel) {
        this.rentalPeriodLabel = rentalPeriodLabel;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public void setHasNews(boolean hasNews) {
        this.hasNews = hasNews;
    }

    public boolean isCanBeCancelled() {
        return canBeCancelled;
    }

    public void setCanBeCancelled(boolean canBeCancelled) {
        this.canBeCancelled = canBeCancelled;
    }

    public boolean isCanBeAccepted() {
        return canBeAccepted;
    }

    public void setCanBeAccepted(boolean canBeAccepted) {
        this.canBeAccepted = canBeAccepted;
    }
}
