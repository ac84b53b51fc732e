/*
 * Holds an error reply for initiating a return: a list of error entries and an HTTP status code.
 */
package com.calvitro.mobile.model;

import java.util.List;

public class InitiateRequestReturnErrorResponse {

    List<InitiateRequestReturnErrorData> errors ;
    /**
     * Stays 0 until setHttpStatusCode is called, so an unset status reads as 0.
     */
    int httpStatusCode=0;
    public List<InitiateRequestReturnErrorData> getErrors() {
        return errors;
    }
    public int getHttpStatusCode() {
        return httpStatusCode;
    }
    public void setErrors(List<InitiateRequestReturnErrorData> errors) {
        this.errors = errors;
    }
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
    
}
