/*
 * A mutable bean with one getter and setter per field and no checks, so each field stays null
 * until set; default Java serialization carries all four fields.
 */
package com.calvitro.mobile.model.cart;

import com.vallelia.ajio.services.data.Price;

import java.io.Serializable;

/**
 * A way the cart can be delivered: its code (sent back to choose it), name, description and cost.
 */
public class CartDeliveryMode implements Serializable {

    private String code;
    private String name;
    private String description;
    /**
     * Stored as a Price object, not a number; the setter keeps the reference it is given and the
     * getter returns that same object.
     */
    private Price deliveryCost;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Price deliveryCost) {
        this.deliveryCost = deliveryCost;
    }
}
