package com.vallelia.ajio.services.data.Payment;

/**
 * The answer to a UPI id (VPA) check: valid only when the id exists.
 */
public class VerifyVpaResponse {
    private Boolean valid;

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    /** The server's error list, when the answer failed. */
    private java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> errors;

    public java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> getErrors() {
        return errors;
    }

    public void setErrors(java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> errors) {
        this.errors = errors;
    }

    /** A payment error the answer may carry beside a body. */
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
