/*
 * A single callback for a tap on the closet from the empty cart.
 */
package com.vallelia.ajio.cart.cartlist;

public interface OnEmptyCartClosetClickListener {

    void onClosetClicked();
}
