/*
 * Mutable error descriptor with a type string and a status code. The no-argument constructor
 * leaves the type null and the code 0 until setters fill them, and the success handler sets only
 * the type.
 */
package payment.ril.com.network.response;

public class ErrorResponse {
    public String errorType;
    public int statusCode;

    public String getErrorType() {
        return errorType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ErrorResponse(String errorType, int statusCode) {
        this.errorType = errorType;
        this.statusCode = statusCode;
    }

    public ErrorResponse() {
    }
}
