/*
 * Holds one cart line request as a mutable Serializable bean; setters store and getters return
 * values unchanged, so every String is null and quantity 0 until set.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Cart line to add, update or remove: the product, the quantity, the cart entry number and the cart it belongs to.
 */
public class QueryCart implements Serializable {
    private String productCode;
    /**
     * A plain int with no range check, so 0 or a negative count is stored as given.
     */
    private int quantity;
    /**
     * cartEntryNumber is text, unlike quantity, so an entry such as "0" is kept as that string and
     * never compared numerically here.
     */
    private String cartEntryNumber;
    private String cartId;
    private String commercialType;
    private String imsBatchId;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCartEntryNumber() {
        return cartEntryNumber;
    }

    public void setCartEntryNumber(String cartEntryNumber) {
        this.cartEntryNumber = cartEntryNumber;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCommercialType() {
        return commercialType;
    }

    public void setCommercialType(String commercialType) {
        this.commercialType = commercialType;
    }

    public String getImsBatchId() {
        return imsBatchId;
    }

    public void setImsBatchId(String imsBatchId) {
        this.imsBatchId = imsBatchId;
    }
}
