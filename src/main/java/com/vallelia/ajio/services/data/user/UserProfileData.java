/*
 * Holds the user's profile as plain fields, each read and written through accessors with no
 * validation, defaults or derived values. A field the server left out reads as null, or false for
 * the pending flag. The full name, first name, last name and screen name are four separate fields,
 * and nothing keeps them consistent with each other. Two fields about a pending mobile-number
 * change travel alongside the identity data.
 */
package com.vallelia.ajio.services.data.user;

import java.io.Serializable;

/**
 * The signed-in user's profile as the server returns it: ids (uid, display uid, customer uuid), names, contact details, gender, date of birth and the identity (login channel) used.
 */
public class UserProfileData implements Serializable {
    private String uid;
    /**
     * Unlike User.getDisplayUid, the getter here does not fall back to uid, so an absent display
     * uid reads as null.
     */
    private String displayUid;
    private String customerUuid;
    private String name;
    private String firstName;
    private String lastName;
    private String screenName;
    private String emailAddress;
    private String mobileNumber;
    /**
     * Plain text rather than an enum, so any value the server sends is kept as is.
     */
    private String genderType;
    /**
     * A free-form String, so no date format is checked or converted here, and the reader must
     * parse it.
     */
    private String dateOfBirth;
    private String identity;
    private String password;
    /**
     * Has a getter but no setter, so callers that go through setters cannot fill it; it is filled
     * only by code that writes fields directly.
     */
    private String userReferralCode;

    /** How long a request to change the mobile number stays open, as the server words it. */
    private String updateNumberRequestWindow;

    public String getUserReferralCode() {
        return userReferralCode;
    }

    public String getUpdateNumberRequestWindow() {
        return updateNumberRequestWindow;
    }

    public void setUpdateNumberRequestWindow(String updateNumberRequestWindow) {
        this.updateNumberRequestWindow = updateNumberRequestWindow;
    }

    /** Whether a request to change the mobile number is waiting. */
    private boolean updateRequestPending;

    public boolean getUpdateRequestPending() {
        return updateRequestPending;
    }

    public void setUpdateRequestPending(boolean updateRequestPending) {
        this.updateRequestPending = updateRequestPending;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDisplayUid() {
        return displayUid;
    }

    public void setDisplayUid(String displayUid) {
        this.displayUid = displayUid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getGenderType() {
        return genderType;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
