/*
 * Read-only holder with no setters; getCartAmount returns the totalAmount field.
 */
package com.vallelia.ajio.services.data.Cart;

public class CartCount {
    private float totalAmount;
    private int cartCount;

    public float getCartAmount() {
        return totalAmount;
    }

    public int getCartCount() {
        return cartCount;
    }
}
