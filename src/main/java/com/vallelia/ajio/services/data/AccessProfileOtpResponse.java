package com.vallelia.ajio.services.data;

import java.io.Serializable;

/**
 * Reply to the OTP check of an access-profile or RIL-employee verification: whether it passed and
 * the message to show.
 */
public class AccessProfileOtpResponse implements Serializable {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
