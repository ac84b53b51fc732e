/*
 * Callback receiving the product code of a selected order item.
 */
package com.vallelia.ajio.view.myaccount.order;

public interface ProductSelectedListener {

    void onProductItemClicked(String productCode);
}
