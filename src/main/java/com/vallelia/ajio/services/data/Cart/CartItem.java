package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * A row of a bag or an order as the product lists take it; its rows are cart entries.
 */
public interface CartItem extends Serializable {
}
