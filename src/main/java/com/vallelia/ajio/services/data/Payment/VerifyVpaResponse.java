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
}
