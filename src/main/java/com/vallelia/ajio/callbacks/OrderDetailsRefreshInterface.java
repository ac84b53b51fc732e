/*
 * Callback with a single no-argument method for refreshing the products of an order.
 */
package com.vallelia.ajio.callbacks;

public interface OrderDetailsRefreshInterface {

    void refreshProductsOfOrder();
}
