/*
 * Holds one product list in a static field shared across the process; getProdcuts returns null
 * until setProducts runs.
 */
package com.vallelia.ajio;

import com.vallelia.ajio.services.data.Product.ProductsList;

public class ProductData {

    private static ProductsList productList;

    public static ProductsList getProdcuts() {
        return productList;
    }

    public static void setProducts(ProductsList modelProductList) {
        productList = modelProductList;
    }


}
