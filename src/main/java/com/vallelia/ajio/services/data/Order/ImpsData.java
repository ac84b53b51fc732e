package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * Reply to an IMPS refund request: the status code ("200" when the bank details were taken) and its message.
 */
public class ImpsData implements Serializable {
    private String statusCode;
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
