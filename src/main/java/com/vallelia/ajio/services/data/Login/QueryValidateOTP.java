package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;

/**
 * Sets a new password with the OTP that was sent to the user: the OTP, the account's email id and
 * the new password.
 */
public class QueryValidateOTP implements Serializable {
    private String otpReceived;
    private String emailId;
    private String newPass;

    public String getOtpReceived() {
        return otpReceived;
    }

    public void setOtpReceived(String otpReceived) {
        this.otpReceived = otpReceived;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getNewPass() {
        return newPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
