// Stand-in for BasketProduct of the Criteo events SDK (com.criteo.events.product), which the registry
// does not serve: a product in the basket, its id, unit price and quantity.
package com.criteo.events.product;

public class BasketProduct {

    private final String productId;
    private final double price;
    private final int quantity;

    public BasketProduct(String productId, double price, int quantity) {
        this.productId = productId;
        this.price = price;
        this.quantity = quantity;
    }

    public BasketProduct(String productId, float price, int quantity) {
        this(productId, (double) price, quantity);
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
