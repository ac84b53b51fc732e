/*
 * Holds a forgot-password error reply as a list of error entries and an HTTP status code.
 */
package com.calvitro.mobile.model;

import java.util.List;

public class ForgotPasswordMain {
    List<ForgotPasswordItem> errors ;
    /**
     * Defaults to 0 until setHttpStatusCode is called, so an unset status reads as 0.
     */
    int httpStatusCode=0;
    public List<ForgotPasswordItem> getErrors() {
        return errors;
    }
    public int getHttpStatusCode() {
        return httpStatusCode;
    }
    public void setErrors(List<ForgotPasswordItem> errors) {
        this.errors = errors;
    }
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
    
    
}
