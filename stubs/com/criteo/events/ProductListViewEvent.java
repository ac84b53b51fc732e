// Stand-in for ProductListViewEvent of the Criteo events SDK (com.criteo.events), which the registry
// does not serve: the user looked at a list of products; it keeps a copy of the list.
package com.criteo.events;

import com.criteo.events.product.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductListViewEvent extends Event {

    private final List<Product> products = new ArrayList<>();

    public ProductListViewEvent(List<Product> products) {
        if (products != null) this.products.addAll(products);
    }

    public List<Product> getProductList() {
        return products;
    }
}
