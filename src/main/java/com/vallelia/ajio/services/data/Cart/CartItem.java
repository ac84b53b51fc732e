package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * A line shown in an order's or the bag's product list; the lines the server sends are CartEntry.
 */
public interface CartItem extends Serializable {
}
