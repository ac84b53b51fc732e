/*
 * Serializable holder for the result of an account lookup: three boolean flags and four text
 * values, each with a plain getter and setter. Every field is a primitive or a String, so the
 * whole object serializes with no further requirements.
 */
package com.vallelia.ajio.services.data.user;

import java.io.Serializable;

public class AccountCheckResponse implements Serializable {
    /**
     * Unset flags default to false, so an object filled from data that lacks success reads as a
     * failed check.
     */
    private boolean socialLogin;
    private boolean success;
    /**
     * No masking happens here; these values are stored exactly as given.
     */
    private String maskedEmailId;
    private String maskedMobileNumber;
    private String userName;
    /** The account check can ask for a captcha before the first login attempt: its Base64 image. */
    private boolean captchaInputRequired;
    /**
     * Independent of captchaInputRequired: setting one never changes the other, so the flag can be
     * true while this is still null. Check both before decoding the image.
     */
    private String captchaImage;

    public String getMaskedMobileNumber() {
        return maskedMobileNumber;
    }

    public void setMaskedMobileNumber(String maskedMobileNumber) {
        this.maskedMobileNumber = maskedMobileNumber;
    }

    public String getMaskedEmailId() {
        return maskedEmailId;
    }

    public void setMaskedEmailId(String maskedEmailId) {
        this.maskedEmailId = maskedEmailId;
    }

    public boolean isSocialLogin() {
        return socialLogin;
    }

    public void setSocialLogin(boolean socialLogin) {
        this.socialLogin = socialLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isCaptchaInputRequired() {
        return captchaInputRequired;
    }

    public void setCaptchaInputRequired(boolean captchaInputRequired) {
        this.captchaInputRequired = captchaInputRequired;
    }

    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }
}
