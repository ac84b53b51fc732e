package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * Reply to a cart quantity update: the entry as the server now holds it and a status code
 * ("success", "lowStock", "outOfStock", "maxOrderQuantityExceeded" ...).
 */
public class UpdateCartEntry implements Serializable {
    private String statusCode;
    private CartEntry entry;

    public String getStatusCode() {
        return statusCode;
    }

    public CartEntry getEntry() {
        return entry;
    }
}
