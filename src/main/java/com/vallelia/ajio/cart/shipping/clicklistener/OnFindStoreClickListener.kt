package com.vallelia.ajio.cart.shipping.clicklistener

import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode

/**
 * What a store list asks of its screen: check the stores of a pin code, pick a store, or open the
 * store finder.
 */
interface OnFindStoreClickListener {
    fun onCheckBtnClick(pincode: String)
    fun onAddressSelected(storeNode: StoreNode?)
    fun onFindStoreClick()
}
