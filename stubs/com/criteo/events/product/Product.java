// Stand-in for Product of the Criteo events SDK (com.criteo.events.product), which the registry does
// not serve: a product of a list view, its id and price.
package com.criteo.events.product;

public class Product {

    private final String productId;
    private final double price;

    public Product(String productId, double price) {
        this.productId = productId;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }
}
