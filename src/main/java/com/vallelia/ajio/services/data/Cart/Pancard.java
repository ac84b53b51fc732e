package com.vallelia.ajio.services.data.Cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The cart's PAN card requirement: checkout asks for a PAN when panRequired is true.
 */
public class Pancard implements Serializable {

    @SerializedName("isPanRequired")
    private boolean panRequired;

    public boolean isPanRequired() {
        return panRequired;
    }

    public void setPanRequired(boolean panRequired) {
        this.panRequired = panRequired;
    }
}
