package com.calvitro.mobile.lib.http.response;

/**
 * Error category ("ServerError", "NoConnectionError" ...) plus the HTTP status code; the code stays
 * 0 when only the type is set.
 */
public class ErrorResponse {
    public String errorType;
    public int statusCode;

    public ErrorResponse(String errorType, int statusCode) {
        this.errorType = errorType;
        this.statusCode = statusCode;
    }

    public ErrorResponse() {
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
