/*
 * Callback that receives the fetched result as a list of Product objects.
 */
package com.vallelia.ajio.callbacks;

import com.vallelia.ajio.services.data.Product.Product;

import java.util.List;

public interface WishListCallFetchBack {
    void setResponse(List<Product> productList);
}
