package com.vallelia.ajio.services.data.Order.orderhistory;

import java.io.Serializable;
import java.util.List;

/** A page of the user's order history: the orders on it. */
public class OrderHistory implements Serializable {

    private List<Orders> orders;

    public List<Orders> getOrders() {
        return orders;
    }

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }
}
