package com.calvitro.mobile.model;

/**
 * One error of a return-order-item request: its error type and the message to show.
 */
public class ReturnOrderItemErrorData {

    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
