package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * An order promotion as one order line sees it: the promotion and the part of the line it used up.
 */
public class CartPromotionInfo implements Serializable {

    private final CartPromotion cartPromotion;
    private final CartConsumedEntry consumedEntry;

    public CartPromotionInfo(CartPromotion cartPromotion, CartConsumedEntry consumedEntry) {
        this.cartPromotion = cartPromotion;
        this.consumedEntry = consumedEntry;
    }

    public CartPromotion getCartPromotion() {
        return cartPromotion;
    }

    public CartConsumedEntry getConsumedEntry() {
        return consumedEntry;
    }
}
