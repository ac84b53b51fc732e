/*
 * Immutable product line: every field is set once in the constructor and only read through
 * getters, which AddToWishListEvent uses to rebuild each product. Nothing is checked, so null
 * strings and zero or negative price and quantity are kept as given.
 */
package com.galsavik.retargeting.data;

/**
 * One product line of a retargeting event: its id, unit price, quantity, segment, vertical, brick
 * name and SKU name.
 */
public class CartProduct {

    private final String productId;
    /**
     * A whole number with no currency; the event holding the product carries the currency.
     */
    private final int price;
    private final int quantity;
    private final String segment;
    private final String vertical;
    private final String brickname;
    private final String skuName;

    public CartProduct(String productId, int price, int quantity, String segment, String vertical,
                       String brickname, String skuName) {
        this.productId = productId;
        this.price = price;
        this.quantity = quantity;
        this.segment = segment;
        this.vertical = vertical;
        this.brickname = brickname;
        this.skuName = skuName;
    }

    public String getProductId() {
        return productId;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSegment() {
        return segment;
    }

    public String getVertical() {
        return vertical;
    }

    public String getBrickname() {
        return brickname;
    }

    public String getSkuName() {
        return skuName;
    }
}
