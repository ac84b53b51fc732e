package com.vallelia.ajio.services.data.Order.orderhistory;

import java.io.Serializable;
import java.util.List;

/** A page of the user's order history: the orders on it, the date ranges it may be asked for and the one it holds. */
public class OrderHistory implements Serializable {

    private List<Orders> orders;
    private List<DateRangeItem> dateRange;
    private DateRangeItem currentDateRange;

    public List<Orders> getOrders() {
        return orders;
    }

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }

    public List<DateRangeItem> getDateRange() {
        return dateRange;
    }

    public DateRangeItem getCurrentDateRange() {
        return currentDateRange;
    }
}
