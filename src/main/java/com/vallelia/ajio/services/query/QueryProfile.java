/*
 * Holds one profile update as nine strings, each stored and returned unchanged by a plain getter
 * and setter pair; nothing here validates, formats or derives any value.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Profile update: the user's names, gender, date of birth, mobile number, OTP and a new password with its confirmation.
 */
public class QueryProfile implements Serializable {
    private String firstName;
    private String lastName;
    private String gender;
    /**
     * The date of birth is plain text, so its format is whatever the caller sets; no date parsing
     * happens here.
     */
    private String dateOfBirth;
    private String mobileNumber;
    private String otp;
    private String newPassword;
    /**
     * The new password and its confirmation are kept as two separate values. This class never
     * compares them, so a mismatch must be caught before or after it is built.
     */
    private String confirmPassword;
    /**
     * Like every other field, it starts null and stays null unless its setter is called.
     */
    private String screenName;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
