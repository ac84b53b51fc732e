package com.vallelia.ajio.services.data;

import java.io.Serializable;

/**
 * A plain outcome of a request (an OTP sent, for instance): whether it succeeded, with the
 * server's message.
 */
public class Status implements Serializable {
    private boolean success;
    private String message;
    private String status;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
