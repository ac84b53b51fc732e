package com.calvitro.mobile.model.cart;

/**
 * A row of the cart screen's list: an entry of the cart or a change the server made to one. The
 * list holds them side by side and tells them apart by their class.
 */
public interface CartItem {
}
