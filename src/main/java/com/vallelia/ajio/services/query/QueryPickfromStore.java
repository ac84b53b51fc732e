/*
 * Holds the product, pin code, store id and bundle flag of a store pick-up lookup, stored and
 * returned unchanged through plain accessors.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Stores near a pin code that hold a product for pick-up.
 */
public class QueryPickfromStore implements Serializable {
    private String productCode;
    /**
     * The pin code is text, so leading zeros are kept.
     */
    private String pinCode;
    private String storeId;
    /**
     * Defaults to false, so a lookup that never calls setBundleOfferAvailable carries false; the
     * String fields start null.
     */
    private boolean bundleOfferAvailable;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public boolean isBundleOfferAvailable() {
        return bundleOfferAvailable;
    }

    public void setBundleOfferAvailable(boolean bundleOfferAvailable) {
        this.bundleOfferAvailable = bundleOfferAvailable;
    }
}
