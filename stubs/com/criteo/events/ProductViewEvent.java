// Stand-in for ProductViewEvent of the Criteo events SDK (com.criteo.events), which the registry does
// not serve: the user looked at one product; it keeps the product id and price.
package com.criteo.events;

public class ProductViewEvent extends Event {

    private final String productId;
    private final double price;

    public ProductViewEvent(String productId, double price) {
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
