/*
 * Declares one no-argument callback, popData, for implementers to supply.
 */
package com.vallelia.ajio.cart.cartlist.viewholder;

public interface  IStackFragment {
     void popData();
}
