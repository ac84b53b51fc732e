/*
 * Lists four address states; UserDeliveryData starts from None unless told otherwise.
 */
package com.vallelia.ajio.services.data.Address

enum class AddressType {
    Pincode, Address, None, PinCodeEmpty
}
