package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;

/**
 * Reply to an OTP request (sign-up, login, mobile update): a message, non-empty when the OTP was
 * not sent, and, on sign-up, whether the referral code given was accepted and the text to show
 * when it was not.
 */
public class OTPData implements Serializable {
    private String message;
    private boolean referralCodeValid;
    private String referralCodeMessage;

    /** Whether the OTP request (or its resend) went through. */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isReferralCodeValid() {
        return referralCodeValid;
    }

    public String getReferralCodeMessage() {
        return referralCodeMessage;
    }
}
