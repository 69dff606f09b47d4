/*
 * Carries the id, name and picture URL of one message participant; MessageVO uses it for both its
 * sender and its receiver, and every field is set and read through plain accessors without checks.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

/**
 * Sender or receiver of a message: name and picture.
 */
public class ToUserFromUserVO implements Serializable {

    protected int id;
    protected String name;
    protected String profilePictureUrl;

    public ToUserFromUserVO() {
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

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

}
