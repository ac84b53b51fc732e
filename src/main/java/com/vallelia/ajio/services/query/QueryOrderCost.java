/*
 * Pairs an order id with its total cost, both held as strings with plain accessors.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Order id and its total cost.
 */
public class QueryOrderCost implements Serializable {
    private String orderID;
    /**
     * The total stays text, so no parsing or rounding happens here.
     */
    private String totalCost;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
