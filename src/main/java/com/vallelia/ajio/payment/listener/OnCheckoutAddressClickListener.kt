/*
 * Callbacks for choosing a home or store address, and for showing or dismissing progress.
 */
package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode

interface OnCheckoutAddressClickListener {

    fun showProgressDialog(showShimmer: Boolean)
    fun dismissProgressDialog()

    /**
     * Both address callbacks take nullable data and a finishPage flag.
     */
    fun onHomeAddressClick(cartDeliveryAddress: CartDeliveryAddress?, finishPage: Boolean)
    fun onStoreAddressClick(storeNode: StoreNode?, finishPage: Boolean)
}
