/*
 * Holds an error reply for the registered-user check: a list of error entries and an HTTP status
 * code.
 */
package com.calvitro.mobile.model;

import java.util.List;

public class CheckRegisteredUserErrorResponse {

    List<CheckRegisteredUserErrorData> errors ;
    
    /**
     * Starts at 0, so a reply whose status was never set reads as 0.
     */
    int httpStatusCode=0;
    
    public List<CheckRegisteredUserErrorData> getErrors() {
        return errors;
    }
    public int getHttpStatusCode() {
        return httpStatusCode;
    }
    public void setErrors(List<CheckRegisteredUserErrorData> errors) {
        this.errors = errors;
    }
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
        
}
