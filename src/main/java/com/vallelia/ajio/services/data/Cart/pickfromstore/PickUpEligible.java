/*
 * Gson model of a pick-up eligibility response, pairing a Status with per-product details read
 * from "productDetails".
 */
package com.vallelia.ajio.services.data.Cart.pickfromstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PickUpEligible implements Serializable {
    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("productDetails")
    @Expose
    private List<ProductDetail> productDetails = null;

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public Status getStatus() {
        return status;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
