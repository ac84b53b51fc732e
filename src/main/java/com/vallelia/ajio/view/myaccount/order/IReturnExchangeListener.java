/*
 * Declares a single no-argument callback, swapReturnExchange, for implementers to provide.
 */
package com.vallelia.ajio.view.myaccount.order;

public interface IReturnExchangeListener {
    void swapReturnExchange();
}
