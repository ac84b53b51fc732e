/*
 * Callback through which an address card reports a tap, with its position and postal code.
 */
package com.vallelia.ajio.flashsale.address.listener

interface AddressClickListener {
    fun onAddressClick(position: Int, pinCode: String?)
}
