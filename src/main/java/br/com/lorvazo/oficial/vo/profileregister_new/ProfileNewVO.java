/*
 * Holds a user's profile: the first group of fields carries explicit JSON keys for Gson, the
 * second group of personal and login fields has no @SerializedName, and the nested ProfileState
 * enum turns the String state into a constant. No method derives one field from another, so
 * related values such as hasBankAccount and bankAccounts, or cpf and documents, agree only if
 * callers set both. As a Serializable object, a profile carries its nested objects and lists along
 * when serialized.
 */
package br.com.lorvazo.oficial.vo.profileregister_new;

import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.old.pojo.profile.DriverProfile;
import br.com.lorvazo.oficial.old.vo.detail.ReviewStatistics;
import br.com.lorvazo.oficial.old.vo.detail.UserReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileNewVO implements Serializable {

    @SerializedName(value = "id") private int id;
    /**
     * The field is named isAdmin, but its accessors are getAdmin, setAdmin and isAdmin, all
     * reading or writing this one value.
     */
    @SerializedName(value = "isAdmin") private boolean isAdmin    ;
    @SerializedName(value = "male") private boolean male     ;
    @SerializedName(value = "address") private AddressVO address;
    @SerializedName(value = "personalData") private PersonalDataVO personalData;
    @SerializedName(value = "documents") private OwnDocumentsVO documents;
    @SerializedName(value = "review") private UserReviewVO review;
    /**
     * Null until set; setCreditCards stores the caller's list itself, so later changes to that
     * list show through getCreditCards.
     */
    @SerializedName(value = "creditCards") private ArrayList<OwnCreditCardVO> creditCards;
    /**
     * Kept apart from hasBankAccount; the number of entries here is never checked against that
     * flag.
     */
    @SerializedName(value = "bankAccounts") private ArrayList<BankAccountVO> bankAccounts;

    /**
     * Stored as received, not counted from any list in this class.
     */
    @SerializedName(value = "vehicleCount") private int vehicleCount;
    @SerializedName(value = "facebookId") private String facebookId;
    /**
     * Has two getters, getHasBankAccount and isHasBankAccount, returning the same value.
     */
    @SerializedName(value = "hasBankAccount") private boolean hasBankAccount;
    /**
     * Kept as a String; no date parsing happens in this class.
     */
    @SerializedName(value = "dateRegistered") private String dateRegistered;
    @SerializedName(value = "profilePictureUrl") private String profilePictureUrl;
    /**
     * Kept as a raw int with no range check, so values outside 0 to 100 pass through unchanged.
     */
    @SerializedName(value = "profilePercentage") private int profilePercentage;
    @SerializedName(value = "cnh") private CNHVO cnh;
    /**
     * Read by both isProfileDataFilled and getProfileDataFilled.
     */
    @SerializedName(value = "profileDataFilled") private boolean profileDataFilled;
    /**
     * Read by both isLinkedToLinkedIn and getLinkedToLinkedIn.
     */
    @SerializedName(value = "linkedToLinkedIn") private boolean linkedToLinkedIn;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Same value as isMale; both read the male field, which is false until set.
     */
    public boolean getMale() {
        return male;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public AddressVO getAddress() {
        return address;
    }

    public void setAddress(AddressVO address) {
        this.address = address;
    }

    public PersonalDataVO getPersonalData() {
        return personalData;
    }

    public void setPersonalData(PersonalDataVO personalData) {
        this.personalData = personalData;
    }
    public OwnDocumentsVO getDocuments() {
        return documents;
    }

    public void setDocuments(OwnDocumentsVO documents) {
        this.documents = documents;
    }

    // básicos
    protected String           name;
    /**
     * Raw state string; pass it to ProfileState.getByName to get a constant, where an unmatched
     * string gives UNKNOWN.
     */
    private String state;

    protected String           surname;
    protected String           dateOfBirth;
    /**
     * Separate from documents, so setCpf leaves the documents field unchanged.
     */
    protected String           cpf;
    protected String           email;
    protected String           bio;
    protected String           work;
    /**
     * emailConfirmed and emailUnconfirmed are independent; no method here sets one from the other.
     */
    protected boolean          emailConfirmed;
    protected String           emailUnconfirmed;
    protected PhoneNumberVO    phoneNumber;
    /**
     * Stored separately from documents; setIdentity leaves that field unchanged.
     */
    protected br.com.lorvazo.oficial.vo.vehicledetail.IdentityVO identity;

    /**
     * driverProfile and hasDriverProfile are set apart, so the flag can be true while
     * driverProfile is null, or the reverse.
     */
    protected DriverProfile    driverProfile;
    protected boolean          hasDriverProfile;

    protected String           facebookUserName;
    protected boolean          firstLogin;
    /**
     * Private, unlike the neighboring protected fields, so subclasses reach it only through its
     * getter and setter.
     */
    private ReviewStatistics reviewStatistics;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getFacebookUserName() {
        return facebookUserName;
    }

    public void setFacebookUserName(String facebookUserName) {
        this.facebookUserName = facebookUserName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public String getEmailUnconfirmed() {
        return emailUnconfirmed;
    }

    public void setEmailUnconfirmed(String emailUnconfirmed) {
        this.emailUnconfirmed = emailUnconfirmed;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public boolean isHasDriverProfile() {
        return hasDriverProfile;
    }

    public void setHasDriverProfile(boolean hasDriverProfile) {
        this.hasDriverProfile = hasDriverProfile;
    }

    public DriverProfile getDriverProfile() {
        return driverProfile;
    }

    public void setDriverProfile(DriverProfile driverProfile) {
        this.driverProfile = driverProfile;
    }


    public PhoneNumberVO getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumberVO phoneNumber) {
        this.phoneNumber = phoneNumber;
    }



    /**
     * Each constant keeps the exact string used in the state field, and getByName converts that
     * string back.
     */
    public enum ProfileState implements Serializable {
       TERMS("Terms"), PERSONAL_DATA("PersonalData"), PHONE_NUMBER("PhoneNumber"), ADDRESS("Address"),
       DOCUMENTS("Documents"), CURIOSITY("Curiosity"), DRIVER_LICENSE("DriverLicense"), SELFIE("Selfie"),
       EMAIL_CONFIRMATION("EmailConfirmation"), VEHICLE_REGISTER("VehicleRegister"), OWNER_WITH_VEHICLE("OwnerWithVehicle"),
       WAITING_APPROVAL("WaitingApproval"), APPROVED("Approved"), UNKNOWN("Unknown");

        String name;
        ProfileState(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Walks the constants in declaration order and returns the first whose name
         * StringUtils2.equalsSafe accepts; e.g. "PhoneNumber" gives PHONE_NUMBER, and a value
         * matching none gives UNKNOWN, as does "Unknown" itself.
         */
        public static ProfileState getByName(String name) {
            for(ProfileState profileState: ProfileState.values()) {
                if(StringUtils2.equalsSafe(name,profileState.getName())){
                    return profileState;
                }
            }
            return UNKNOWN;
        }
    }


    public br.com.lorvazo.oficial.vo.vehicledetail.IdentityVO getIdentity() {
        return identity;
    }

    public void setIdentity(br.com.lorvazo.oficial.vo.vehicledetail.IdentityVO identity) {
        this.identity = identity;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this profile.
     */
    public ArrayList<OwnCreditCardVO> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(ArrayList<OwnCreditCardVO> creditCards) {
        this.creditCards = creditCards;
    }

    /**
     * Same sharing rule as the credit cards: the list is returned and stored without copying.
     */
    public ArrayList<BankAccountVO> getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(ArrayList<BankAccountVO> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public UserReviewVO getReview() {
        return review;
    }

    public void setReview(UserReviewVO review) {
        this.review = review;
    }

    /**
     * Returns the stored count, 0 until a value is read or set.
     */
    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public boolean getHasBankAccount() {
        return hasBankAccount;
    }

    public void setHasBankAccount(boolean hasBankAccount) {
        this.hasBankAccount = hasBankAccount;
    }

    public String getDateRegistered() {
        return dateRegistered;
    }

    public void setDateRegistered(String dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    public int getProfilePercentage() {
        return profilePercentage;
    }

    public void setProfilePercentage(int profilePercentage) {
        this.profilePercentage = profilePercentage;
    }


    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isMale() {
        return male;
    }

    public CNHVO getCnh() {
        return cnh;
    }

    public void setCnh(CNHVO cnh) {
        this.cnh = cnh;
    }

    public boolean isHasBankAccount() {
        return hasBankAccount;
    }

    public boolean isProfileDataFilled() {
        return profileDataFilled;
    }

    public boolean isLinkedToLinkedIn() {
        return linkedToLinkedIn;
    }

    public boolean getProfileDataFilled() {
        return profileDataFilled;
    }

    public void setProfileDataFilled(boolean profileDataFilled) {
        this.profileDataFilled = profileDataFilled;
    }

    public boolean getLinkedToLinkedIn() {
        return linkedToLinkedIn;
    }

    public void setLinkedToLinkedIn(boolean linkedToLinkedIn) {
        this.linkedToLinkedIn = linkedToLinkedIn;
    }

    /**
     * Returns the raw string, e.g. "PersonalData" rather than "PERSONAL_DATA", so compare it
     * through ProfileState.getByName and not by constant name.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }

    public void setReviewStatistics(ReviewStatistics reviewStatistics) {
        this.reviewStatistics = reviewStatistics;
    }
}
