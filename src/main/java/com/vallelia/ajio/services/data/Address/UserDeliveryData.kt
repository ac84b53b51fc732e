/*
 * Holds optional address, name and pin code; unset fields default to null, and the type to None.
 */
package com.vallelia.ajio.services.data.Address

data class UserDeliveryData(
    val address: String? = null,
    val name: String? = null,
    val pinCode: String? = null,
    val addressType: AddressType = AddressType.None,
)
