/*
 * Plain holder for a per-product delivery check. Callers fill it through the setters and read it
 * back through the getters, with no validation or derived values in between.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Delivery-date check of a product for a pin code: the product, quantity, cart and whether it is an exchange.
 */
public class QueryCodWithProductCode implements Serializable {
    /**
     * Every String field starts null until set. Quantity and pincode are kept as text, so any
     * numeric check happens wherever they are read.
     */
    private String productCode;
    private String pincode;
    private String quantity;
    private String cartId;
    private String cod;
    private String data;
    /**
     * Defaults to false, so a request that never calls setExchange carries false.
     */
    private boolean exchange;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }
}
