package com.vallelia.ajio.services.data.Cart;

import com.calvitro.mobile.model.cart.CartModification;

import java.io.Serializable;
import java.util.List;

/** The bag's stock check before payment: the changes made to lines that went out of stock. */
public class CartStockCheck implements Serializable {

    private List<CartModification> cartModifications;

    public List<CartModification> getCartModifications() {
        return cartModifications;
    }

    public void setCartModifications(List<CartModification> cartModifications) {
        this.cartModifications = cartModifications;
    }
}
