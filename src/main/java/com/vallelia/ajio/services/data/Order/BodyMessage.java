package com.vallelia.ajio.services.data.Order;


import java.io.Serializable;

/**
 * One message of a return or refund's details body (may hold HTML).
 */
public class BodyMessage implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
