package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;

/**
 * Reply to a newsletter sign-up: the message to show and a status code ("201" when the address was already subscribed, which closes the sign-up card).
 */
public class NewsLetterSubscriptionResponse implements Serializable {
    private String message;
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
