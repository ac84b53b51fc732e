package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * A newly created cart: its code (the cart id) and its guid (the anonymous cart id).
 */
public class CartIdDetails implements Serializable {
    private String code;
    private String guid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
