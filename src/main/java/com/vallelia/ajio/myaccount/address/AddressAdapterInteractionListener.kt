package com.vallelia.ajio.myaccount.address

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress

/**
 * Told when the user removes an address from the address list, with its position in the list.
 */
interface AddressAdapterInteractionListener {
    fun removeAddress(address: CartDeliveryAddress, position: Int)
}
