/*
 * Holds one product-page request. Setters store values as given and getters return them, with no
 * derived fields or checks.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Product page request: the product code, its store, the options wanted and whether a bundle offer applies.
 */
public class QueryProductDetails implements Serializable {
    private String productCode;
    private String storeId;
    /**
     * The array itself is stored, not a copy. getOptions returns the same instance passed to
     * setOptions, so later changes to it by either side show up in this request.
     */
    private String[] options;
    private String cod;
    /**
     * An int defaulting to 0, unlike cod, which is kept as text; a request that never sets
     * quantity reports 0.
     */
    private int quantity;
    /**
     * Both flags start false until set.
     */
    private boolean bundleOfferAvailable;
    private boolean ratingEnabled;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isBundleOfferAvailable() {
        return bundleOfferAvailable;
    }

    public void setBundleOfferAvailable(boolean bundleOfferAvailable) {
        this.bundleOfferAvailable = bundleOfferAvailable;
    }

    public boolean isRatingEnabled() {
        return ratingEnabled;
    }

    public void setRatingEnabled(boolean ratingEnabled) {
        this.ratingEnabled = ratingEnabled;
    }
}
