/*
 * Holds the store node and the collecting person's name and mobile number for a store pick-up,
 * stored and returned unchanged by plain accessors.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Store pick-up chosen for an order: the store node and who picks it up.
 */
public class QuerySetPickFromStore implements Serializable {
    private String pickupNode;
    private String customerName;
    /**
     * The mobile number is text, so leading zeros or a country prefix are kept; all three fields
     * start null.
     */
    private String mobileNumber;

    public String getPickupNode() {
        return pickupNode;
    }

    public void setPickupNode(String pickupNode) {
        this.pickupNode = pickupNode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
