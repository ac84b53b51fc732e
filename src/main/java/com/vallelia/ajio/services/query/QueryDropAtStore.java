package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Pin code around which drop-at-store points are looked up.
 */
public class QueryDropAtStore implements Serializable {
    private String pinCode;

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
