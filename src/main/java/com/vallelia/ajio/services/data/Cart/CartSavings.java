package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * The savings a bag row shows (OnCartClickListener.onClickSavingPrice): the older cart screen reads
 * only the row's position in the bag, for the "Savings" tap event.
 */
public class CartSavings implements Serializable {

    private int position;

    public int getPosition() {
        return position;
    }
}
