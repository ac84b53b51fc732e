package com.vallelia.ajio.cart.shipping

import com.vallelia.ajio.services.data.Cart.Cart

/**
 * What the home-delivery tab asks of the shipping screen that holds it: show or hide its progress,
 * enable the footer button of a tab, and move on to payment.
 */
interface OnHomeShippingClickListener {
    fun showProgressDialog(showShimmer: Boolean)
    fun dismissProgressDialog(hideShimmer: Boolean)
    fun updateFooterBtnState(isEnabled: Boolean, index: Int)
    fun changeTabToPaymentTab()
    fun proceedToPaymentScreen()
    fun getCart(): Cart?
    fun getEddErrorDialogBtnCount(): Long?
}
