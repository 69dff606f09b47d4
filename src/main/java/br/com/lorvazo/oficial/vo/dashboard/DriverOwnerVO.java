/*
 * Holds one rental participant with the same fields whether they drive or own, so one type serves
 * both sides of the dashboard. It has only getters and setters, with no checks.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

/**
 * The driver or the owner of a rental, as the dashboard shows them.
 */
public class DriverOwnerVO implements Serializable {

    /**
     * id is an int and reads 0 when never set.
     */
    protected int id;
    /**
     * name and fullName are separate fields; nothing here derives one from the other, so each must
     * be set on its own.
     */
    protected String name;
    protected String fullName;
    protected String email;
    protected String phoneNumber;
    /**
     * profilePictureUrl is never built from facebookId here; each holds only what was set.
     */
    protected String facebookId;
    protected String profilePictureUrl;
    /**
     * dateRegistered is kept as raw text and never parsed in this class.
     */
    protected String dateRegistered;

    public DriverOwnerVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public String getDateRegistered() {
        return dateRegistered;
    }

    public void setDateRegistered(String dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

}
