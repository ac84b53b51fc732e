/*
 * Serializable holder of three values with no logic: an order entry number, a quantity and an
 * adjusted unit price, each stored and read back unchanged.
 */
package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

public class CartConsumedEntry implements Serializable {

    /**
     * Kept as float, so amounts carry binary rounding; 0.1, for example, is not stored exactly.
     */
    private float adjustedUnitPrice;
    private int orderEntryNumber;
    private int quantity;

    public float getAdjustedUnitPrice() {
        return adjustedUnitPrice;
    }

    public int getOrderEntryNumber() {
        return orderEntryNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setAdjustedUnitPrice(float adjustedUnitPrice) {
        this.adjustedUnitPrice = adjustedUnitPrice;
    }

    public void setOrderEntryNumber(int orderEntryNumber) {
        this.orderEntryNumber = orderEntryNumber;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
