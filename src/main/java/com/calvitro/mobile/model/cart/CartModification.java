package com.calvitro.mobile.model.cart;

import com.vallelia.ajio.services.data.Cart.CartEntry;

import java.io.Serializable;
import java.util.List;

/**
 * What the server changed in a cart entry when it was added or updated: the entry, how many were
 * actually added, and the voucher messages that came with it.
 */
public class CartModification implements Serializable {

    private CartEntry entry;
    private int quantityAdded;
    private List<String> voucherMessages;

    public CartEntry getEntry() {
        return entry;
    }

    public void setEntry(CartEntry entry) {
        this.entry = entry;
    }

    public int getQuantityAdded() {
        return quantityAdded;
    }

    public void setQuantityAdded(int quantityAdded) {
        this.quantityAdded = quantityAdded;
    }

    public List<String> getVoucherMessages() {
        return voucherMessages;
    }

    public void setVoucherMessages(List<String> voucherMessages) {
        this.voucherMessages = voucherMessages;
    }
}
