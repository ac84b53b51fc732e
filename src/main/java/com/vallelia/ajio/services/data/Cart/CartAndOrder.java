package com.vallelia.ajio.services.data.Cart;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface CartAndOrder {
}
