package com.vallelia.ajio.cart.shipping.clicklistener

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress

/**
 * Told of the actions on the saved-address rows of the shipping step's address picker.
 */
interface OnAddressClickListener {
    fun onAddAddressClick()

    fun onDefaultAddressClick(address: CartDeliveryAddress)

    fun onDeleteAddressClick(addressId: String)

    fun onEditAddressClick(address: CartDeliveryAddress)

    fun onSelectAddressClick(address: CartDeliveryAddress)
}
