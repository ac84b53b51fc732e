/*
 * Callbacks an address picker uses to report a chosen store or home delivery address to checkout,
 * and to show or dismiss a progress dialog.
 */
package com.vallelia.ajio.ondemand.payments.listener

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode

interface OnCheckoutAddressClickListener {
    fun onStoreAddressClick(storeNode: StoreNode, finish: Boolean)
    fun onHomeAddressClick(cartDeliveryAddress: CartDeliveryAddress, finish: Boolean)
    fun showProgressDialog(showShimmer: Boolean)
    fun dismissProgressDialog()

}
