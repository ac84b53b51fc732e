/*
 * Callback asking the implementer to reload the products of an order.
 */
package com.vallelia.ajio.myaccount.order;

public interface OrderDetailsRefreshInterface {
    void refreshProductsOfOrder();
}
