/*
 * Callback for when a product is clicked.
 */
package com.vallelia.ajio.ondemand.collections;

import com.vallelia.ajio.services.data.Product.Product;

public interface OnProductClickListener {

    void onItemClicked(Product product);
}
