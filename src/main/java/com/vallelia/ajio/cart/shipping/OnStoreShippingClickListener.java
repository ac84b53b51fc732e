package com.vallelia.ajio.cart.shipping;

import com.vallelia.ajio.services.data.Cart.Cart;

/**
 * What the pick-up-from-store tab asks of the shipping screen that holds it: show or hide its
 * progress, enable the footer button of a tab, go back to the home-delivery tab (no store serves
 * the bag) or on to payment, and read the bag and how many buttons the delivery-date error sheet
 * shows.
 */
public interface OnStoreShippingClickListener {
    void showProgressDialog(boolean showShimmer);

    void dismissProgressDialog(boolean hideShimmer);

    void updateFooterBtnState(boolean isEnabled, int index);

    void changeTabToHomeTab();

    void changeTabToPaymentTab();

    Cart getCart();

    Long getEddErrorDialogBtnCount();
}
