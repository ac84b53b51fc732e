/*
 * Holds one message string for the registered-user check, read and written through a plain getter
 * and setter.
 */
package com.calvitro.mobile.model;

public class CheckRegisteredUserResponseData {

    String message ;
    
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
}
