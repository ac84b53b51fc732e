package com.vallelia.ajio.myaccount.address

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress

/**
 * Told when the user confirms deleting an address: the sheet passes the address, the dialog also
 * its position in the list.
 */
interface DeleteAddressDialogListener {
    fun onDeleteAddress(cartDeliveryAddress: CartDeliveryAddress)

    fun onAddressDeleted(cartDeliveryAddress: CartDeliveryAddress, position: Int) {
        onDeleteAddress(cartDeliveryAddress)
    }
}
