package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;

/**
 * Reply to a call-me-back request: its status and the message to show.
 */
public class CallMeBackStatus implements Serializable {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
