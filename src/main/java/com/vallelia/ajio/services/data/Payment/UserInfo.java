/*
 * Holds the buyer's identity as four independent strings, each with a getter and a setter. Every
 * field is null until it is set, and nothing checks the e-mail or phone format.
 */
package com.vallelia.ajio.services.data.Payment;

import java.io.Serializable;

/**
 * The buyer as the payment tenant knows them: user id, profile name, e-mail and phone number.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String profileName;
    private String email;
    private String phoneNumber;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The phone number stays a string, so a plus sign, spaces or leading zeros survive exactly as
     * given.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
