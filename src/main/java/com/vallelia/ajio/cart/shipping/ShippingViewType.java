package com.vallelia.ajio.cart.shipping;

/**
 * The kinds of row the shipping and review-bag lists show; each list's adapter picks its view
 * holder by them.
 */
public interface ShippingViewType {

    int VIEW_ADDRESS_TITLE = 1;
    int VIEW_ADDRESS = 2;
    int VIEW_ADD_ADDRESS = 3;
    int VIEW_DELIVERY_HEADER = 4;
    int VIEW_CART_ITEMS = 5;
    int VIEW_NS_OOS_ITEMS = 6;
    int VIEW_NOT_DELIVERABLE = 7;
    int VIEW_DIVIDER = 8;
    int VIEW_SPACE = 9;
    int VIEW_CONTACT_DETAIL = 10;
    int VIEW_STORE_ALERT_MESSAGE = 11;
}
