/*
 * Pairs a list of Cart objects with a list of CartModification objects in one Serializable holder;
 * both lists are stored and returned as given, with no copying or null checks.
 */
package com.calvitro.mobile.model.cart;


import java.io.Serializable;
import java.util.List;

/**
 * The user's carts, with the modifications the last cart change made.
 */
public class Carts implements Serializable {

    private List<Cart> carts;
    /**
     * Set on its own, apart from carts, so it may be null or empty while carts is filled.
     */
    private List<CartModification> cartModifications;

    public List<Cart> getCarts() {
        return carts;
    }

    public void setCarts(List<Cart> carts) {
        this.carts = carts;
    }

    public List<CartModification> getCartModifications() {
        return cartModifications;
    }

    public void setCartModifications(List<CartModification> cartModifications) {
        this.cartModifications = cartModifications;
    }
}
