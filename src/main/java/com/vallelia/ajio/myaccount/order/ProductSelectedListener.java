/*
 * Callback that receives the code of a selected product.
 */
package com.vallelia.ajio.myaccount.order;

public interface ProductSelectedListener {
    void onProductItemClicked(String productCode);
}
