/*
 * Gson model of one product's pick-from-store data: product code, a nullable eligibility flag and
 * an available quantity.
 */
package com.vallelia.ajio.services.data.Cart.pickfromstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDetail implements Serializable {
    private int availableQuantity;
    @SerializedName("pickFromStore")
    @Expose
    private Boolean pickFromStore;
    @SerializedName("productCode")
    @Expose
    private String productCode;

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public Boolean getPickFromStore() {
        return pickFromStore;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setPickFromStore(Boolean pickFromStore) {
        this.pickFromStore = pickFromStore;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
