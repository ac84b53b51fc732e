package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * One value a call needs (an order code, a coupon code, a cart id ...), with the cart id and pin code where the call also needs them.
 */
public class QuerySingleData implements Serializable {
    private String data;
    private String cartId;
    private String pincode;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
