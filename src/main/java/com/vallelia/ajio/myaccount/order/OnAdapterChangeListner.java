package com.vallelia.ajio.myaccount.order;

import com.vallelia.ajio.services.data.Cart.CartEntry;

/**
 * Callbacks from a cart-entry list. Each one receives the entry that was acted on.
 */
public interface OnAdapterChangeListner {
    void onCheckListener(CartEntry cartEntry);
    void onDeleteItemCall(CartEntry cartEntry);
    void onViewBreakupCall(CartEntry cartEntry);
    void onReturnExchangeCall(CartEntry cartEntry,int returnType);
    /** The reset control of a selected entry: its return or exchange choice is cleared. */
    void onResetClick(CartEntry cartEntry);
    /** The edit control of a selected entry: its return or exchange request is changed. */
    void onReturnRequestUpdate(CartEntry cartEntry);
}
