/*
 * Groups cart entries with a tax-inclusive total price; the setters and the chainable with-methods
 * write the same fields on this instance and return it unchanged otherwise.
 */
package com.vallelia.ajio.services.data.Cart;

import com.vallelia.ajio.services.data.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderGroup implements Serializable{
    /**
     * Starts as an empty list, so getEntries returns null only after null is set; the getter hands
     * out this same list, so changes made through it change the group.
     */
    private List<CartEntry> entries = new ArrayList();

    private Price totalPriceWithTax;

    public List<CartEntry> getEntries() {
        return entries;
    }

    public Price getTotalPriceWithTax() {
        return totalPriceWithTax;
    }

    public void setEntries(List<CartEntry> entries) {
        this.entries = entries;
    }

    public void setTotalPriceWithTax(Price totalPriceWithTax) {
        this.totalPriceWithTax = totalPriceWithTax;
    }

    public DeliveryOrderGroup withEntries(List<CartEntry> entries) {
        this.entries = entries;
        return this;
    }

    public DeliveryOrderGroup withTotalPriceWithTax(Price totalPriceWithTax) {
        this.totalPriceWithTax = totalPriceWithTax;
        return this;
    }
}
