package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's older orders.
 */
public class CartOrders implements Serializable {
    private List<CartOrder> orders;

    public List<CartOrder> getOrders() {
        return orders;
    }
}
