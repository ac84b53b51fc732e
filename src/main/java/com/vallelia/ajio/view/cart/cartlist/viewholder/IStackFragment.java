/*
 * Declares one callback, popData, with no arguments and no result.
 */
package com.vallelia.ajio.view.cart.cartlist.viewholder;

public interface IStackFragment {

    public void popData();
}
