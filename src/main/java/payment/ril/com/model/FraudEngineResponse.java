/*
 * Holds a fraud-check outcome as a message, a result object, a numeric status code and a success
 * flag, each with a plain getter and setter.
 */
package payment.ril.com.model;

public class FraudEngineResponse {
    public String message;
    public FEResult result;
    /**
     * Primitive fields start at 0 and false, so an instance whose setters were never called reads
     * as status 0 and not successful.
     */
    public int statusCode;
    public boolean success;

    public FraudEngineResponse() {
    }

    public String getMessage() {
        return message;
    }

    public FEResult getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(FEResult result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
