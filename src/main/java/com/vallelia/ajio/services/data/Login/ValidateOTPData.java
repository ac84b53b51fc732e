package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;

/**
 * Reply to setting a password with an OTP: the status ("success" or "failure") and its
 * description, shown to the user on failure.
 */
public class ValidateOTPData implements Serializable {
    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
