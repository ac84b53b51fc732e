/*
 * Holds one consignment of an order as a Serializable bean whose entries reuse the CartEntry type
 * nested in Cart; strings and the list are stored as handed in.
 */
package com.calvitro.mobile.model.cart;

import com.vallelia.ajio.services.data.Cart.CartEntry;

import java.io.Serializable;
import java.util.List;

/**
 * One shipment of an order: its code and status, the carrier's tracking link and its entries.
 */
public class Consignment implements Serializable {

    private String code;
    private String status;
    private String carrierUrl;
    /**
     * Serializing a Consignment serializes this list too, so the list and each CartEntry in it
     * must be serializable.
     */
    private List<CartEntry> entries;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarrierUrl() {
        return carrierUrl;
    }

    public void setCarrierUrl(String carrierUrl) {
        this.carrierUrl = carrierUrl;
    }

    public List<CartEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<CartEntry> entries) {
        this.entries = entries;
    }
}
